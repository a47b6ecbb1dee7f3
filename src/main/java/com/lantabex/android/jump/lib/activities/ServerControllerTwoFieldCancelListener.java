package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

/**
 * Cancel in the two-field credentials prompt cancels the dialog, hides the keyboard and closes the
 * activity.
 */
final class ServerControllerTwoFieldCancelListener implements View.OnClickListener {
	
	private final TwoFieldAlertDialog dialog;
	final ServerController controller;
	
	ServerControllerTwoFieldCancelListener(ServerController controller, TwoFieldAlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public void onClick(View arg0) {
		dialog.cancel();
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		controller.finish();
	}
	
}
