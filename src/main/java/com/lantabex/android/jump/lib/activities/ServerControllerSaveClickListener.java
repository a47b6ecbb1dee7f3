package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.ThreeFieldDialog;

/**
 * Connect handler for the three-field prompt. Username, domain and the resolution string are
 * applied before the session is built.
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
		
		controller.contact.setUsername(hostname);
		controller.contact.setDomain(domain);

		// Resolution is set before createNewSession, and the session is started right after it.
		controller.determineResolution(screenRes);
		
		controller.createNewSession();
		controller.startSession();
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		dialog.dismiss();
	}
	
}
