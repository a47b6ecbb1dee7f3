/*
 * Turns a click on the Activate button into runActivation, the same call that Enter and the
 * keyboard's Go or Done action make.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;

/**
 * Activate button handler.
 */
final class ActivateClickListener implements View.OnClickListener {
	
	final AppActivation activation;
	
	ActivateClickListener(AppActivation activation) {
		this.activation = activation;
	}
	
	@Override
	public void onClick(View v) {
		activation.runActivation();
	}
	
}
