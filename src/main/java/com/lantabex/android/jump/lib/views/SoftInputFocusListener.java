/*
 * Focus listener for the add-connection dialog that sets the dialog window to keep the soft
 * keyboard visible.
 */
package com.lantabex.android.jump.lib.views;

import android.view.View;
import android.view.WindowManager;

final class SoftInputFocusListener implements View.OnFocusChangeListener
{
	final AddConnectionDialog dialog;

	SoftInputFocusListener(AddConnectionDialog dialog)
	{
		this.dialog = dialog;
	}

	/** 
	 * Shows the soft keyboard when the focus changes. 
	 */
	@Override
	public final void onFocusChange(View v,	boolean hasFocus) 
	{
		// Runs on both gaining and losing focus, since hasFocus is not checked.
		dialog.getWindow().setSoftInputMode(
		        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
