package com.lantabex.android.jump.lib.util;

import android.content.Context;

/**
 * Identity of the installed application.
 */
public final class AppInfo {

	private AppInfo() {
	}

	public static String packageName(Context context) {
		return context.getPackageName();
	}
}
