package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

/**
 * Cancel handler for the auto logon dialog. It refills user name and password from the stored
 * contact to discard edits, then cancels.
 */
final class SettingsAccountResetListener implements View.OnClickListener {
	
	private final TwoFieldAlertDialog dialog;
	final ContactSettings settings;
	
	SettingsAccountResetListener(ContactSettings settings, TwoFieldAlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		settings.inputMethodManager.hideSoftInputFromWindow(dialog.getSecondEdit().getWindowToken(), 0);
		
		dialog.getFirstEdit().setText(settings.server.getLogin());
		dialog.getSecondEdit().setText(settings.server.getActivePassword());
		
		dialog.cancel();
		
	}
	
}
