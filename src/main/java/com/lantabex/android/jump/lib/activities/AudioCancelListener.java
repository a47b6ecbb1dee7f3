package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * Cancel button of the audio dialog. It closes the dialog and changes nothing.
 */
final class AudioCancelListener implements DialogInterface.OnClickListener {
	
	final ContactSettings settings;
	
	AudioCancelListener(ContactSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
