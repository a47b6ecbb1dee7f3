/*
 * Focus handler for a settings dialog field: any focus change sets the dialog window to
 * SOFT_INPUT_STATE_VISIBLE so the keyboard shows with it.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

final class SettingsDialogFocusListener implements View.OnFocusChangeListener {
	
	private final Dialog dialog;
	final ContactSettings settings;
	
	SettingsDialogFocusListener(ContactSettings settings, Dialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
	
}
