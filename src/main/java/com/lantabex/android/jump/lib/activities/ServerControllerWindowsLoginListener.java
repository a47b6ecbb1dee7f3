package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.ThreeFieldDialog;

/**
 * Connect handler for the three-field prompt. Username, domain and password are applied before the
 * session is built.
 */
final class ServerControllerWindowsLoginListener implements View.OnClickListener {
	
	private final ThreeFieldDialog dialog;
	final ServerController controller;
	
	ServerControllerWindowsLoginListener(ServerController controller, ThreeFieldDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public void onClick(View arg0) {
		String userName = dialog.getFirstEdit().getText().toString();
		String password = dialog.getSecondEdit().getText().toString();
		String domain = dialog.getThirdEdit().getText().toString();
		
		controller.contact.setLogin(userName);
		controller.contact.setDomain(domain);

		// The password is stored before createNewSession, and the session is started right after it.
		ServerController.storePassword(controller, password);
		
		controller.createNewSession();
		controller.startSession();
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		dialog.dismiss();
	}
	
}
