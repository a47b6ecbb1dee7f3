package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;

/**
 * Stores the typed password first, so the fresh session is created and started with it, then hides
 * the keyboard.
 */
final class ServerControllerVncPasswordListener implements View.OnClickListener {
	private final OneFieldAlertDialog dialog;
	final ServerController controller;
	
	ServerControllerVncPasswordListener(ServerController controller, OneFieldAlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		ServerController.storePassword(controller, dialog.getEdit().getText().toString());
		controller.createNewSession();
		controller.startSession();
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getEdit().getWindowToken(), 0);
		dialog.dismiss();
	}
	
}
