package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * Trust prompt: accepting stores the given fingerprint as the trusted key, saves the contact, then
 * reconnects. Declining closes the activity.
 */
final class ServerControllerHostKeyListener implements DialogInterface.OnClickListener {
	
	private final short[] fingerprint;
	final ServerController controller;
	
	ServerControllerHostKeyListener(ServerController controller, short[] fingerprint) {
		this.controller = controller;
		this.fingerprint = fingerprint;
	}
	
	public void onClick(DialogInterface dialogInterface, int which) {
		
		switch( which ) {
			
		case DialogInterface.BUTTON_POSITIVE:
			
			controller.contact.getSshContact().setTrustedKey(fingerprint);
			controller.contactStore.saveContact(controller.contact, true);
			controller.createNewSession();
			controller.startSession();
			dialogInterface.dismiss();
			
			break;
			
		case DialogInterface.BUTTON_NEGATIVE:
			controller.finish();
			dialogInterface.dismiss();
			break;
			
		}
		
	}
	
}
