package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;
import android.os.Handler;

final class SshServerDialogListener implements
		DialogInterface.OnClickListener {
	final ContactSettings settings;

	SshServerDialogListener(ContactSettings settings) {
		super();
		this.settings = settings;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch( which ) {
		case DialogInterface.BUTTON_POSITIVE: {
				// When saveSshContact fails validation dialog 41 is queued again instead.
				if(this.settings.saveSshContact()) {
					this.settings.buildSettingsSections();
					dialog.dismiss();
				}
				else {
					// show the next dialog once this click has been handled.
					Handler hdl = new Handler(); 
					// Posting on the current thread's looper defers showDialog until after this
					// click handler returns.
					hdl.post( 
									new DelayedDialogRunnable(this) ); 
				}
			}
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		}
	}
		
}
