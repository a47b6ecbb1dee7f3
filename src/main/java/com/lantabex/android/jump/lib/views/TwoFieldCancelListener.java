package com.lantabex.android.jump.lib.views;

import android.view.View;

/**
 * Handles the two field dialog's cancel button click event.
 */
final class TwoFieldCancelListener implements View.OnClickListener
{
	final TwoFieldAlertDialog dialog;
	
	/**
	 * Class implements the ClickListener for the cancel button.
	 */
	TwoFieldCancelListener(TwoFieldAlertDialog dialog)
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
