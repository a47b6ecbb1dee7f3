package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * Cancel button of the quality dialog. It closes the dialog and changes nothing.
 */
final class QualityCancelListener implements DialogInterface.OnClickListener {
	
	final ContactSettings settings;
	
	QualityCancelListener(ContactSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
