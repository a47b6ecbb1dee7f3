/*
 * Follows the fade-out step in the connect animation chain; when the clouds animation ends, it
 * schedules the remote desktop start.
 */
package com.lantabex.android.jump.lib.activities;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * After the clouds animation ends, waits 100 ms and then starts the remote desktop.
 */
final class ServerControllerCloudsListener implements Animation.AnimationListener {
	
	final ServerController controller;
	
	ServerControllerCloudsListener(ServerController controller) {
		this.controller = controller;
	}
	
	public void onAnimationStart(Animation animation) {
	}
	
	public void onAnimationEnd(Animation animation) {
		// A new Handler binds to the looper of the thread that reports the animation end, so the
		// start also runs on that thread.
		Handler handler = new Handler();
		handler.postDelayed(new ServerControllerStartDesktopRunnable(this), 100);
	}
	
	public void onAnimationRepeat(Animation animation) {
	}
	
}
