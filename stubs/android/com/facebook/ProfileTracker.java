// Stand-in for the Facebook SDK 4.x ProfileTracker: a change is posted to the main thread and heard by the
// trackers that are still tracking when it arrives.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class ProfileTracker {
	private static final ArrayList<ProfileTracker> tracking = new ArrayList<ProfileTracker>();

	protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

	public void startTracking() {
		if (!tracking.contains(this)) tracking.add(this);
	}

	public void stopTracking() {
		tracking.remove(this);
	}

	static void announce(final Profile old, final Profile current) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (ProfileTracker tracker : new ArrayList<ProfileTracker>(tracking)) {
					if (tracking.contains(tracker)) tracker.onCurrentProfileChanged(old, current);
				}
			}
		});
	}
}
