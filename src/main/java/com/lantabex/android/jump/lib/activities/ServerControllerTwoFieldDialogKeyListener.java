package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

/**
 * Back key handler for the two-field credentials dialog. It runs for both key-down and key-up, and
 * returning false leaves the key unconsumed.
 */
final class ServerControllerTwoFieldDialogKeyListener implements DialogInterface.OnKeyListener {
	
	private final TwoFieldAlertDialog dialog;
	final ServerController controller;
	
	ServerControllerTwoFieldDialogKeyListener(ServerController controller, TwoFieldAlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}
	
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		
		// Treat the back key as if it was the cancel button
		if( event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK ) {
			
			if( dialog.isShowing() ) {
				dialog.cancel();
			}
			
			controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
			controller.finish();
			
		}
		
		return false;
	}
	
}
