/*
 * Back-key handler for a one-field prompt: cancels the prompt if it is still showing, hides the
 * keyboard through its text field's token, and finishes the controller activity.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;

final class ServerControllerDialogBackKeyListener implements DialogInterface.OnKeyListener {
	
	private final OneFieldAlertDialog dialog;
	final ServerController controller;
	
	ServerControllerDialogBackKeyListener(ServerController controller, OneFieldAlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		if( event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK ) {
			
			// The key code alone triggers this, so down and up events of one press can both
			// arrive; isShowing stops a second cancel.
			if( dialog.isShowing() ) {
				dialog.cancel();
			}
			
			controller.inputMethodManager.hideSoftInputFromWindow(dialog.getEdit().getWindowToken(), 0);
			controller.finish();
		}
		
		// false leaves the event unconsumed.
		return false;
	}
	
}
