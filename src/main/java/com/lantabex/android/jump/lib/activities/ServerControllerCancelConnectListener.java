package com.lantabex.android.jump.lib.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Disconnects the session on finger-up when one exists. Returning false lets the touch reach other
 * handlers.
 */
final class ServerControllerCancelConnectListener implements View.OnTouchListener {
	
	final ServerController controller;
	
	ServerControllerCancelConnectListener(ServerController controller) {
		this.controller = controller;
	}
	
	public boolean onTouch(View arg0, MotionEvent arg1) {
		
		if (arg1.getAction() != MotionEvent.ACTION_DOWN && arg1.getAction() == MotionEvent.ACTION_UP && controller.session != null) {
			controller.session.disconnect();
		}
		
		return false;
		
	}
	
}
