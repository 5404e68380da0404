// Stand-in for the Facebook SDK 4.x AccessTokenTracker: a change is posted to the main thread and heard
// by the trackers that are still tracking when it arrives.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class AccessTokenTracker {
	private static final ArrayList<AccessTokenTracker> tracking = new ArrayList<AccessTokenTracker>();

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void startTracking() {
		if (!tracking.contains(this)) tracking.add(this);
	}

	public void stopTracking() {
		tracking.remove(this);
	}

	static void announce(final AccessToken old, final AccessToken current) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (AccessTokenTracker tracker : new ArrayList<AccessTokenTracker>(tracking)) {
					if (tracking.contains(tracker)) tracker.onCurrentAccessTokenChanged(old, current);
				}
			}
		});
	}
}
