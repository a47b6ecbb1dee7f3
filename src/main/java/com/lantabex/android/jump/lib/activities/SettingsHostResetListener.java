/*
 * Cancel handler for the host/port dialog: hides the keyboard, restores the contact's stored host
 * name and port into the two fields, discarding edits, then cancels the dialog.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

final class SettingsHostResetListener implements View.OnClickListener {
	
	private final TwoFieldAlertDialog dialog;
	final ContactSettings settings;
	
	SettingsHostResetListener(ContactSettings settings, TwoFieldAlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		settings.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		
		dialog.getFirstEdit().setText(settings.server.getDirectTcpHostName());
		// The int port becomes text for the field, for example 22 becomes "22".
		dialog.getSecondEdit().setText(String.valueOf(settings.server.getDirectTcpPort()));
		
		dialog.cancel();
		
	}
	
}
