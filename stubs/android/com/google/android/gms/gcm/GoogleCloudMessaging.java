// Stand-in for Google Play services' push-messaging client (play-services-gcm, not served here): it hands
// out a registration token for the sender, as the service would.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) throws IOException {
		return context.getPackageName() + ":" + senderIds[0] + ":" + UUID.randomUUID();
	}
}
