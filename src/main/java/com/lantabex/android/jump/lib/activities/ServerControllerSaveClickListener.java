package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.ThreeFieldDialog;

/**
 * Connect handler for the three-field prompt. Username, domain and password are applied before the
 * session is built.
 */
final class ServerControllerSaveClickListener implements View.OnClickListener {
	
	private final ThreeFieldDialog dialog;
	final ServerController controller;
	
	ServerControllerSaveClickListener(ServerController controller, ThreeFieldDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public void onClick(View arg0) {
		String hostname = dialog.getFirstEdit().getText().toString();
		String screenRes = dialog.getSecondEdit().getText().toString();
		String domain = dialog.getThirdEdit().getText().toString();
		
		controller.contact.setLogin(hostname);
		controller.contact.setDomain(domain);

		// The password is stored before createNewSession, and the session is started right after it.
		ServerController.storePassword(controller, screenRes);
		
		controller.createNewSession();
		controller.startSession();
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		dialog.dismiss();
	}
	
}
