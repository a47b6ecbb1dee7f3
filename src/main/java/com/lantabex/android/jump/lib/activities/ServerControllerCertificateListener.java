/*
 * Certificate-error prompt handler: the positive button ignores certificate errors for this
 * contact without persisting that choice, then builds and starts a new session; the negative
 * button finishes the activity. Other button ids do nothing.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

final class ServerControllerCertificateListener implements DialogInterface.OnClickListener {
	
	final ServerController controller;
	
	ServerControllerCertificateListener(ServerController controller) {
		this.controller = controller;
	}
	
	public void onClick(DialogInterface dialogInterface, int which) {
		
		switch( which ) {
			
		case DialogInterface.BUTTON_POSITIVE:
			controller.contact.setNonpersistedIgnoreCertificateErrors(true);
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
