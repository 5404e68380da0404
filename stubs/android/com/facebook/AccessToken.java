// Stand-in for the Facebook SDK 4.x AccessToken: the current token, announced to the trackers as a change.
package com.facebook;

public final class AccessToken {
	private static AccessToken current;
	private final String userId;

	public AccessToken(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		AccessToken old = current;
		current = token;
		AccessTokenTracker.announce(old, token);
	}
}
