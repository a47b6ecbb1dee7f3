package com.lantabex.android.jump.lib.views;

import android.view.View;

/**
 * Provide a click listener for the Add Connection Dialog to handle our cancel
 * button being clicked.
 */
final class ToggleKeyboardCancelListener implements View.OnClickListener
{
	final AddConnectionDialog dialog;
	
	/**
	 * Class implements the ClickListener for the cancel button.
	 */
	ToggleKeyboardCancelListener(AddConnectionDialog dialog)
	{
		this.dialog = dialog;
	}

	/** 
	 * Performs the desired action when the button is clicked. Namely, toggle the keyboard and close the dialog.
	 */
	@Override
	public final void onClick(View v)
	{
		// The keyboard is toggled before the dialog is cancelled. cancel() also runs any cancel
		// listener set on the dialog.
		dialog.inputMethodManager.toggleSoftInput(0, 0);
		dialog.cancel();
	}
}
