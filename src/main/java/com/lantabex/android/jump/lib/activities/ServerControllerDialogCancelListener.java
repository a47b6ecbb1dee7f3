/*
 * Dialog button handler that only cancels the dialog; cancel also fires the dialog's cancel
 * listener if one is set, which dismiss would not.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

final class ServerControllerDialogCancelListener implements DialogInterface.OnClickListener {
	
	final ServerController controller;
	
	ServerControllerDialogCancelListener(ServerController controller) {
		this.controller = controller;
	}

	public void onClick(DialogInterface dialogInterface, int arg1) {
		dialogInterface.cancel();
	}
	
}
