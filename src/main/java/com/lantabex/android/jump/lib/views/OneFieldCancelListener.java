package com.lantabex.android.jump.lib.views;

import android.view.View;

/**
 * Handles the one field dialog's cancel button click event.
 */
final class OneFieldCancelListener implements View.OnClickListener
{
	final OneFieldAlertDialog dialog;
	
	/**
	 * Class implements the ClickListener for the cancel button.
	 */
	OneFieldCancelListener(OneFieldAlertDialog dialog)
	{
		this.dialog = dialog;
	}

	/** 
	 * Performs the desired action when the button is clicked. Namely, close the dialog.
	 */
	@Override
	public final void onClick(View v)
	{
		// Uses cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
		dialog.cancel();
	}
}
