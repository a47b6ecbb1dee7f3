package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;
import android.os.Handler;

final class ContactSettingsDialogListener implements
		DialogInterface.OnClickListener {
	final ContactSettings settings;

	ContactSettingsDialogListener(ContactSettings settings) {
		super();
		this.settings = settings;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch( which ) {
		case DialogInterface.BUTTON_POSITIVE: {
				// When canSave is false this dialog stays open and dialog 41 is queued instead.
				if(this.settings.canSave()) {
					this.settings.save();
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
