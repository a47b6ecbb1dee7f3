package com.lantabex.android.jump.lib.activities;

import android.view.View;
import android.view.WindowManager;

import com.lantabex.android.jump.lib.views.ThreeFieldDialog;

/**
 * On focus gained or lost, asks the credentials dialog window to keep the soft keyboard visible.
 */
final class SettingsPathFocusListener implements View.OnFocusChangeListener {
	
	private final ThreeFieldDialog dialog;
	final ContactSettings settings;
	
	SettingsPathFocusListener(ContactSettings settings, ThreeFieldDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
	
}
