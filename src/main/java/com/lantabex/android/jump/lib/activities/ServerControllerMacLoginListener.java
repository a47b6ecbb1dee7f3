/*
 * Turns the two entries of the login prompt into a fresh connection attempt, then closes the
 * prompt and the keyboard.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

/**
 * Connect handler for the two-field prompt. User name and password are applied before the session
 * is built.
 */
final class ServerControllerMacLoginListener implements View.OnClickListener {
	
	private final TwoFieldAlertDialog dialog;
	final ServerController controller;
	
	ServerControllerMacLoginListener(ServerController controller, TwoFieldAlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public void onClick(View arg0) {
		String userName = dialog.getFirstEdit().getText().toString();
		String password = dialog.getSecondEdit().getText().toString();
		
		// This listener does not call saveContact itself, unlike the SSH password prompt.
		controller.contact.setLogin(userName);
		ServerController.storePassword(controller, password);
		
		controller.createNewSession();
		controller.startSession();
		// The keyboard is hidden through the first field's window token before dismiss, while that
		// token is still attached.
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		dialog.dismiss();
	}
	
}
