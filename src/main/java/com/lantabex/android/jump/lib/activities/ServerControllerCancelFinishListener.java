package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.ThreeFieldDialog;

/**
 * Cancel in the credentials prompt cancels the dialog, hides the keyboard and closes the activity.
 */
final class ServerControllerCancelFinishListener implements View.OnClickListener {
	
	private final ThreeFieldDialog dialog;
	final ServerController controller;
	
	ServerControllerCancelFinishListener(ServerController controller, ThreeFieldDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public void onClick(View arg0) {
		dialog.cancel();
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		controller.finish();
	}
	
}
