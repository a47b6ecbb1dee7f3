package com.lantabex.android.jump.lib.views;

import android.view.View;
import android.view.WindowManager;

/**
 * This class listens to the receipt of focus of the first field 
 * in the automatic setup dialog by bringing the keyboard up for it. 
 */
final class AutoSetupFocusListener implements View.OnFocusChangeListener
{
	final AutoSetupDialogController controller;
	private final TwoFieldAlertDialog dialog;
	
	/**
	 * Class implements the FocusChangeListener for the auto setup dialog.
	 */
	AutoSetupFocusListener(AutoSetupDialogController controller, TwoFieldAlertDialog dialog)
	{
		this.controller = controller;
		this.dialog = dialog;
	}

	/** 
	 * Shows the soft keyboard when the focus changes. 
	 */
	@Override
	public final void onFocusChange(View v,	boolean hasFocus) 
	{
		// Requested on both gain and loss of focus. The mode applies to the whole dialog window,
		// so it also covers the password field.
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
