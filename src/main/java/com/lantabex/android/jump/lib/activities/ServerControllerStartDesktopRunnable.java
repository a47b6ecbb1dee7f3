/*
 * Runnable that calls startRemoteDesktop on the controller held by the given clouds listener.
 */
package com.lantabex.android.jump.lib.activities;

final class ServerControllerStartDesktopRunnable implements Runnable {
	
	final ServerControllerCloudsListener listener;
	
	ServerControllerStartDesktopRunnable(ServerControllerCloudsListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.controller.startRemoteDesktop();
	}
	
}
