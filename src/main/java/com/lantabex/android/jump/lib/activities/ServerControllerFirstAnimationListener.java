package com.lantabex.android.jump.lib.activities;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * After the first animation ends, waits 100 ms and then switches to the start animation. The
 * Handler is bound to the calling thread's looper.
 */
final class ServerControllerFirstAnimationListener implements Animation.AnimationListener {
	
	final ServerController controller;
	
	ServerControllerFirstAnimationListener(ServerController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		Handler handler = new Handler();
		
		handler.postDelayed(new ServerControllerFirstDelayedRunnable(this), 100);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
}
