package com.lantabex.android.jump.lib.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The soft keyboard's Go or Done action in the email field starts the activation.
 */
final class EditorActionListener implements TextView.OnEditorActionListener {
	
	final AppActivation activation;
	
	EditorActionListener(AppActivation activation) {
		this.activation = activation;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
			activation.runActivation();
			return true;
		}
		return false;
	}
	
}
