package com.lantabex.android.jump.lib.activities;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * After the connecting screen has faded out, waits 100 ms and then shows the clouds animation. The
 * Handler is bound to the calling thread's looper.
 */
final class ServerControllerFadeOutListener implements Animation.AnimationListener {
	
	final ServerController controller;
	
	ServerControllerFadeOutListener(ServerController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		Handler handler = new Handler();
		
		handler.postDelayed(new ServerControllerCloudsRunnable(this), 100);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
}
