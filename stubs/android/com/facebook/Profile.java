// Stand-in for the Facebook SDK 4.x Profile: the signed-in account.
package com.facebook;

import android.net.Uri;

public final class Profile {
	private static Profile current;
	private final String id, firstName, lastName;
	private final Uri picture;

	public Profile(String id, String firstName, String lastName, Uri picture) {
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
		this.picture = picture;
	}

	public static Profile getCurrentProfile() {
		return current;
	}

	public static void setCurrentProfile(Profile profile) {
		Profile old = current;
		current = profile;
		if (old != profile) ProfileTracker.announce(old, profile);
	}

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	/**
	 * This stub joins first and last name with a space; the SDK's Profile returns the full name
	 * passed to its constructor.
	 */
	public String getName() {
		return firstName + " " + lastName;
	}

	/**
	 * Width and height are ignored and the same stored Uri comes back; the SDK builds a picture
	 * Uri for the requested size.
	 */
	public Uri getProfilePictureUri(int width, int height) {
		return picture;
	}
}
