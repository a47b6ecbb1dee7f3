/*
 * Dialog button handler that only cancels the dialog; the session and the activity are left as
 * they are.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

final class ServerControllerCancelDialogListener implements DialogInterface.OnClickListener {
	
	final ServerController controller;
	
	ServerControllerCancelDialogListener(ServerController controller) {
		this.controller = controller;
	}

	public void onClick(DialogInterface dialogInterface, int arg1) {
		dialogInterface.cancel();
	}
	
}
