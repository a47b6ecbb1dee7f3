package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * Cancel button of the authentication method dialog. It closes the dialog and changes nothing.
 */
final class AuthMethodCancelListener implements DialogInterface.OnClickListener {
	
	final ContactSettings settings;
	
	AuthMethodCancelListener(ContactSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
