/*
 * Cancel-button handler inside a dialog: cancels the dialog, hides the soft keyboard, then
 * finishes the controller activity.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.Dialog;
import android.view.View;

final class ServerControllerCancelFinishListener implements View.OnClickListener {
	
	private final Dialog dialog;
	final ServerController controller;
	
	ServerControllerCancelFinishListener(ServerController controller, Dialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public void onClick(View arg0) {
		dialog.cancel();
		// hideSoftInputFromWindow needs a token of the window holding the input, here the dialog's
		// own decor view.
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
		controller.finish();
	}
	
}
