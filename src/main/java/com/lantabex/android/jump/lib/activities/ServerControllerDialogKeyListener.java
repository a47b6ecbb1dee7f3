/*
 * Back-key handler for a general dialog, treating back as its cancel button: cancels the dialog if
 * still showing, hides the keyboard through the dialog window's token, and finishes the controller
 * activity.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class ServerControllerDialogKeyListener implements DialogInterface.OnKeyListener {
	
	private final Dialog dialog;
	final ServerController controller;
	
	ServerControllerDialogKeyListener(ServerController controller, Dialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}
	
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		
		// Treat the back key as if it was the cancel button
		if( event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK ) {
			
			// The key code alone triggers this, so down and up events of one press can both
			// arrive; isShowing stops a second cancel.
			if( dialog.isShowing() ) {
				dialog.cancel();
			}
			
			controller.inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
			controller.finish();
			
		}
		
		// false leaves the event unconsumed, so default handling still runs.
		return false;
	}
	
}
