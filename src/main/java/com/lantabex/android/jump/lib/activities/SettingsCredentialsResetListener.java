/*
 * Cancel handler for the credentials dialog: hides the keyboard, puts the contact's stored login,
 * active password and domain back into the three fields, then cancels the dialog.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.ThreeFieldDialog;

final class SettingsCredentialsResetListener implements View.OnClickListener {
	
	private final ThreeFieldDialog dialog;
	final ContactSettings settings;
	
	SettingsCredentialsResetListener(ContactSettings settings, ThreeFieldDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		settings.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		
		// Refilling the fields discards unsaved edits, so the same dialog shows stored values if
		// it is shown again.
		dialog.getFirstEdit().setText(settings.server.getLogin());
		dialog.getSecondEdit().setText(settings.server.getActivePassword());
		dialog.getThirdEdit().setText(settings.server.getDomain());
		
		dialog.cancel();
		
	}
	
}
