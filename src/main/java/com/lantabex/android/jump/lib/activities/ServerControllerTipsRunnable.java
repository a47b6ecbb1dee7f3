/*
 * Runnable that opens the usage tips screen from the controller activity, so the launch can be
 * posted to run later.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.Intent;

final class ServerControllerTipsRunnable implements Runnable {
	
	final ServerController controller;
	
	ServerControllerTipsRunnable(ServerController controller) {
		this.controller = controller;
	}

	public void run() {
		Intent tipsIntent = new Intent(controller, UsageTipsActivity.class);
		controller.startActivity(tipsIntent);
	}
	
}
