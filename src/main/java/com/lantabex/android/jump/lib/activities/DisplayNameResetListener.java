package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;

final class DisplayNameResetListener implements View.OnClickListener {
	final ContactSettings settings;
	private final OneFieldAlertDialog dialog;

	DisplayNameResetListener(ContactSettings settings, OneFieldAlertDialog dialog) {
		super();
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Hides the keyboard while the edit still has a window token, then puts back the stored
		// display name so the discarded edit is not shown again. cancel rather than dismiss also
		// fires any cancel listener.
		this.settings.inputMethodManager.hideSoftInputFromWindow(this.dialog.getEdit().getWindowToken(), 0);
		this.dialog.getEdit().setText(this.settings.server.getDisplayName());
		this.dialog.cancel();
	}
}
