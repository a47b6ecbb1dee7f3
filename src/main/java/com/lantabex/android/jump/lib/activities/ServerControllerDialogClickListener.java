package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * After dismissing, resets the function keys, resumes the session and restarts the session timer.
 * Any of these that is null is skipped.
 */
final class ServerControllerDialogClickListener implements DialogInterface.OnClickListener {
	
	final ServerController controller;
	
	ServerControllerDialogClickListener(ServerController controller) {
		this.controller = controller;
	}

	public void onClick(DialogInterface dlgInterface, int arg1) {
		dlgInterface.dismiss();
		
		if (controller.functionalKeyboard != null) {
			controller.functionalKeyboard.reset();
		}

		if (controller.session != null) {
			controller.session.resume();
		}

		if (controller.sessionTimer != null) {
			controller.sessionTimer.start();
		}

	}
	
}
