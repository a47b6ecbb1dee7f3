package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * Cancel button of the keyboard dialog. It closes the dialog and changes nothing.
 */
final class KeyboardCancelListener implements DialogInterface.OnClickListener {
	
	final ContactSettings settings;
	
	KeyboardCancelListener(ContactSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
