package com.lantabex.android.jump.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed application.
 */
public final class VersionInfo {

	private VersionInfo() {
	}

	/** The package's versionName, or "" if the package cannot be looked up. */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
