package com.lantabex.android.jump.lib.activities;

/**
 * Delayed step posted by the first animation listener; it starts the next animation.
 */
final class ServerControllerFirstDelayedRunnable implements Runnable {
	
	final ServerControllerFirstAnimationListener listener;
	
	ServerControllerFirstDelayedRunnable(ServerControllerFirstAnimationListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		ServerController.showCloudsAnimation(listener.controller);
	}
	
}
