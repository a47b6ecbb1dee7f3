package com.lantabex.android.jump.lib.util;

import android.content.Context;

/**
 * Display unit conversions.
 */
public final class DisplayUtils {

	private DisplayUtils() {
	}

	/** Converts dp to pixels: 40 dp at density 2.0 gives 80 px. */
	public static float dpToPixels(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
