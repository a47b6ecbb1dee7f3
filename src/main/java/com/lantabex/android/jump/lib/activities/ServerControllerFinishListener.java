/*
 * Click handler that finishes the controller activity, then dismisses the one-field prompt;
 * dismiss, unlike cancel, does not fire the dialog's cancel listener.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;

final class ServerControllerFinishListener implements View.OnClickListener {
	
	private final OneFieldAlertDialog dialog;
	final ServerController controller;
	
	ServerControllerFinishListener(ServerController controller, OneFieldAlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		controller.finish();
		dialog.dismiss();
	}
	
}
