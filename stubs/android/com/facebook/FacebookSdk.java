// Stand-in for the Facebook SDK 4.x (a sign-in service that can't be had here): the members the app calls,
// plus the account that the Facebook app on the device would sign in.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	private static Profile deviceAccount;

	public static void sdkInitialize(Context context) {
	}

	/** The account that a tap on the LoginButton signs in; null means none is set on the device. */
	public static void setDeviceAccount(Profile account) {
		deviceAccount = account;
	}

	public static Profile getDeviceAccount() {
		return deviceAccount;
	}
}
