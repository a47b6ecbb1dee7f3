package com.lantabex.android.jump.lib.util;

import android.app.Activity;
import android.util.Log;

/**
 * Application log. Lines go to the system log, which Send Logs collects with logcat. Each
 * line names the activity last attached, so a log read later shows which screen wrote it.
 */
public final class AppLog {
	private static final String TAG = "AppLog";

	/** Simple class name of the activity last attached; null until the first attach. */
	private static volatile String currentActivity = null;

	private AppLog() {
	}

	public static void log(String text) {
		String name = currentActivity;
		Log.i(TAG, (name != null ? name + ": " : "") + text);
	}

	/** Records the activity now in front, as the context of the following lines. */
	public static void attach(Activity activity) {
		currentActivity = activity.getClass().getSimpleName();
	}
}
