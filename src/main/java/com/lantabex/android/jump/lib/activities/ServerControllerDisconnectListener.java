package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * After dismissing, releases the function keys, disconnects the session and stops the session timer.
 * Any of these that is null is skipped.
 */
final class ServerControllerDisconnectListener implements DialogInterface.OnClickListener {
	
	final ServerController controller;
	
	ServerControllerDisconnectListener(ServerController controller) {
		this.controller = controller;
	}

	public void onClick(DialogInterface dlgInterface, int arg1) {
		dlgInterface.dismiss();
		
		if (controller.functionalKeyboard != null) {
			controller.functionalKeyboard.releaseAllModifiers();
		}

		if (controller.session != null) {
			controller.session.disconnect();
		}

		if (controller.sessionTimer != null) {
			controller.sessionTimer.stop();
		}

	}
	
}
