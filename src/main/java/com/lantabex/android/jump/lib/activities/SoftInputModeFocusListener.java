/*
 * On any focus change of the watched view, sets the dialog's window to keep the soft keyboard
 * always visible. hasFocus is not checked, so losing focus does the same.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;
import android.view.WindowManager;

import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;

final class SoftInputModeFocusListener implements View.OnFocusChangeListener { 
	final ContactSettings settings;
	
	private final OneFieldAlertDialog dialog;

	SoftInputModeFocusListener(ContactSettings settings, OneFieldAlertDialog dialog) {
		super();
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
