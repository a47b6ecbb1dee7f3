package com.lantabex.android.jump.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Facts about the device, read once from its configuration by init() (StartActivity), and a few
 * that are read from an activity's current configuration.
 */
public final class DeviceState {
	/** RDP keeps at most 15 characters of the client name. */
	private static final int MAX_CLIENT_NAME_LENGTH = 15;

	private static int screenSize = Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
	private static int touchscreen = Configuration.TOUCHSCREEN_UNDEFINED;
	private static int navigation = Configuration.NAVIGATION_UNDEFINED;

	private DeviceState() {
	}

	public static void init(Context context) {
		Configuration config = context.getResources().getConfiguration();
		screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		touchscreen = config.touchscreen;
		navigation = config.navigation;
	}

	/** An extra-large screen, at least 960x720 dp (about 10 inches). */
	public static boolean isTablet() {
		return screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	/** A large or extra-large screen, at least 640x480 dp (about 7 inches). */
	public static boolean isLargeScreen() {
		return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** The sensor orientation locks that an automatic resolution sets exist from API 9. */
	public static boolean supportsAutoResolution() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	/** A small screen would give too small a desktop. */
	public static boolean allowsAutoResolution(Activity activity) {
		int size = activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size != Configuration.SCREENLAYOUT_SIZE_SMALL;
	}

	/** An open hardware keyboard fixes the orientation that an automatic resolution locks. */
	public static boolean blocksAutoResolution(Activity activity) {
		return activity.getResources().getConfiguration().hardKeyboardHidden
				== Configuration.HARDKEYBOARDHIDDEN_NO;
	}

	/** USB and Bluetooth keyboards are input devices from API 12. */
	public static boolean supportsExternalKeyboard() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	/** Without a touchscreen no touch overlay is drawn, so the pan margins kept for it can go. */
	public static boolean isPaddingClearSupported() {
		return touchscreen == Configuration.TOUCHSCREEN_NOTOUCH;
	}

	/** The desktop edges can then still be reached with the device's navigation keys. */
	public static boolean isPaddingClearEnabled() {
		return navigation != Configuration.NAVIGATION_NONAV;
	}

	/** The device model, as the RDP client name. */
	public static String getClientName() {
		String name = Build.MODEL;
		if (name.length() > MAX_CLIENT_NAME_LENGTH) {
			name = name.substring(0, MAX_CLIENT_NAME_LENGTH);
		}
		return name;
	}

	/** Device and app details for a support mail, one per line. */
	public static String getDescription(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		StringBuilder sb = new StringBuilder();
		sb.append("App version: ").append(VersionInfo.getVersionName(context)).append("\r\n");
		sb.append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\r\n");
		sb.append("Android: ").append(Build.VERSION.RELEASE)
				.append(" (API ").append(Build.VERSION.SDK_INT).append(")\r\n");
		sb.append("Screen: ").append(metrics.widthPixels).append("x").append(metrics.heightPixels)
				.append(" px, ").append(metrics.densityDpi).append(" dpi\r\n");
		return sb.toString();
	}
}
