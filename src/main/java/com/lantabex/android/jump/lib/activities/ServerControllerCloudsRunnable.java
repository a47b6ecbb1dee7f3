package com.lantabex.android.jump.lib.activities;

/**
 * Delayed step posted by the fade-out listener; it starts the clouds animation.
 */
final class ServerControllerCloudsRunnable implements Runnable {
	
	final ServerControllerFadeOutListener listener;
	
	ServerControllerCloudsRunnable(ServerControllerFadeOutListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		ServerController.showCloudsAnimation(listener.controller);
	}
	
}
