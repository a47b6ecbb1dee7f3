/*
 * Dialog key listener that finishes the server controller activity when the back key arrives.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ServerControllerBackKeyListener implements DialogInterface.OnKeyListener {
	
	final ServerController controller;
	
	ServerControllerBackKeyListener(ServerController controller) {
		this.controller = controller;
	}
	
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		// Only the key code is checked, so both the down and the up event of one press call
		// finish.
		if( event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK ) {
			controller.finish();
		}
		
		// false leaves the event unconsumed, so the dialog's default back handling still runs.
		return false;
	}
	
}
