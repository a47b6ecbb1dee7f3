package com.lantabex.android.jump.lib.activities;

/**
 * Wraps fadeOutConnectingScreen so it can be posted as a Runnable.
 */
final class ServerControllerUpdateRunnable implements Runnable {
	
	final ServerController controller;
	
	ServerControllerUpdateRunnable(ServerController controller) {
		this.controller = controller;
	}

	public void run() {
		ServerController.fadeOutConnectingScreen(controller);
	}
	
}
