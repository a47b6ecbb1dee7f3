package com.lantabex.android.jump.lib.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * Debug switches. A class asks for its logging with isEnabled(true), or keeps it off with
 * isEnabled(false); it is on only when asked for and the package is debuggable. Several classes
 * read it into static final fields, so load() must run before they are loaded (StartActivity).
 */
public final class DebugFlags {
	private static boolean debuggable = false;

	private DebugFlags() {
	}

	/** Reads the debuggable flag of the application from its package info. */
	public static void load(PackageInfo packageInfo) {
		debuggable = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean isEnabled(boolean wanted) {
		return wanted && debuggable;
	}

	public static boolean isDebugEnabled(boolean wanted) {
		return isEnabled(wanted);
	}
}
