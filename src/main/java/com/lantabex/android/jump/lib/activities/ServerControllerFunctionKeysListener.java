package com.lantabex.android.jump.lib.activities;

import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps the function key row's visibility in step with the slide animation. functionKeysShown must
 * be set before the animation starts.
 */
final class ServerControllerFunctionKeysListener implements Animation.AnimationListener {
	
	final ServerController controller;
	
	ServerControllerFunctionKeysListener(ServerController controller) {
		this.controller = controller;
	}

	// If we are hiding keys after animation -- hide the buttons since they will be moving off screen
	public void onAnimationEnd(Animation arg0) {
		if (controller.functionKeysShown == false)
			controller.functionalKeyboard.getScrollView().setVisibility(View.GONE);
	}
	
	// If we are showing keys before animation -- show the buttons since they will be moving onto the screen
	public void onAnimationStart(Animation arg0) {
		if (controller.functionKeysShown == true)
			controller.functionalKeyboard.getScrollView().setVisibility(View.VISIBLE);
	}
	
	public void onAnimationRepeat(Animation arg0) {
		// nothing to do
	}
	
}
