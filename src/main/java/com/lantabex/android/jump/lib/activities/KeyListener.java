package com.lantabex.android.jump.lib.activities;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the email field starts the activation, as the Activate button does.
 */
final class KeyListener implements View.OnKeyListener {
	
	final AppActivation activation;
	
	KeyListener(AppActivation activation) {
		this.activation = activation;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
			activation.runActivation();
			return true;
		}
		return false;
	}
	
}
