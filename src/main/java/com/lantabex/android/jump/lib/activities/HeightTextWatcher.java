package com.lantabex.android.jump.lib.activities;

import android.app.Activity;
import android.graphics.Point;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Watches the height field of the resolution dialog, as WidthTextWatcher watches the width.
 */
final class HeightTextWatcher extends WidthTextWatcher {
	
	HeightTextWatcher(ContactSettings settings, TextView txtAuto, TextView txtWidth, TextView txtHeight, Activity context, Spinner spinner, int customIndex) {
		super(settings, txtAuto, txtWidth, txtHeight, context, spinner, customIndex);
	}

	@Override
	boolean matchesPreset(Point preset) {
		return String.valueOf(preset.y).equals(txtHeight.getText().toString());
	}
	
}
