/*
 * Focus handler for a one-field prompt: on any focus change, gained or lost, it sets the dialog
 * window's soft input mode to SOFT_INPUT_STATE_VISIBLE, asking the system to show the keyboard
 * with the dialog.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;
import android.view.WindowManager;

import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;

final class ServerControllerDialogFocusListener implements View.OnFocusChangeListener {
	private final OneFieldAlertDialog dialog;
	final ServerController controller;
	
	ServerControllerDialogFocusListener(ServerController controller, OneFieldAlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}	

	public void onFocusChange(View arg0, boolean arg1) {
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
	
}
