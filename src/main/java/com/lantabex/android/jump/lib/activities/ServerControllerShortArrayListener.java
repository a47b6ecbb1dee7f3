package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * Trust prompt: accepting stores the given values as the trusted key, saves the contact, then
 * reconnects. Declining closes the activity.
 */
final class ServerControllerShortArrayListener implements DialogInterface.OnClickListener {
	
	private final short[] values;
	final ServerController controller;
	
	ServerControllerShortArrayListener(ServerController controller, short[] values) {
		this.controller = controller;
		this.values = values;
	}
	
	public void onClick(DialogInterface dialogInterface, int which) {
		
		switch( which ) {
			
		case DialogInterface.BUTTON_POSITIVE:
			
			controller.contact.getSshContact().setTrustedKey(values);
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
