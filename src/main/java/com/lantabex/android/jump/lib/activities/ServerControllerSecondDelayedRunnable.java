package com.lantabex.android.jump.lib.activities;

/**
 * Last step of the start-up animation chain, which starts the remote desktop.
 */
final class ServerControllerSecondDelayedRunnable implements Runnable {
	
	final ServerControllerSecondAnimationListener listener;
	
	ServerControllerSecondDelayedRunnable(ServerControllerSecondAnimationListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.controller.startRemoteDesktop();
	}
	
}
