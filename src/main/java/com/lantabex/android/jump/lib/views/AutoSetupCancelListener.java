package com.lantabex.android.jump.lib.views;

import android.view.View;

/**
 * Provide a click listener for the auto setup dialog. 
 */
final class AutoSetupCancelListener implements View.OnClickListener
{
	final AutoSetupDialogController controller;
	private final TwoFieldAlertDialog dialog;
	
	/**
	 * Class implements the ClickListener for the cancel button.
	 */
	AutoSetupCancelListener(AutoSetupDialogController controller, TwoFieldAlertDialog dialog)
	{
		this.controller = controller;
		this.dialog = dialog;
	}

	/** 
	 * Performs the desired action when the button is clicked. Namely, close the dialog
	 * and restore the cached username and password in the fields.
	 */
	@Override
	public final void onClick(View v)
	{
		// Hides the keyboard using the field's window token before cancel() takes the dialog down.
		controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		dialog.cancel();
		// Puts back the last saved values, so a reopened dialog does not show the discarded edits.
		dialog.getFirstEdit().setText(controller.username);
		dialog.getSecondEdit().setText(controller.password);
		if (controller.callback != null) controller.callback.onSignInCancelled();
	}
}
