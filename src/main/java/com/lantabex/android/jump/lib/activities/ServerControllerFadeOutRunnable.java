package com.lantabex.android.jump.lib.activities;

/**
 * Wraps fadeOutConnectingScreen so it can be posted as a Runnable.
 */
final class ServerControllerFadeOutRunnable implements Runnable {
	
	final ServerController controller;
	
	ServerControllerFadeOutRunnable(ServerController controller) {
		this.controller = controller;
	}

	public void run() {
		ServerController.fadeOutConnectingScreen(controller);
	}
	
}
