/*
 * Dialog button handler that cancels the dialog first and then finishes the server controller
 * activity.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

final class ServerControllerCancelFinishDialogListener implements DialogInterface.OnClickListener {
	
	final ServerController controller;
	
	ServerControllerCancelFinishDialogListener(ServerController controller) {
		this.controller = controller;
	}
	
	public void onClick(DialogInterface dialogInterface, int arg1) {
		dialogInterface.cancel();
		controller.finish();
	}
	
}
