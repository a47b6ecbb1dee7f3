package com.lantabex.android.jump.lib.views;

import android.view.View;

/**
 * Handles the auto setup dialog "Save" button click event.
 */
final class AutoSetupSaveListener implements View.OnClickListener
{
	final AutoSetupDialogController controller;
	private final TwoFieldAlertDialog dialog;
	
	/**
	 * Class implements the ClickListener for the save button.
	 */
	AutoSetupSaveListener(AutoSetupDialogController controller, TwoFieldAlertDialog dialog)
	{
		this.controller = controller;
		this.dialog = dialog;
	}

	/** 
	 * On "Save" button of the auto setup dialog.
	 * Saves the username and password if both are given and the username is an email address.
	 * If the username is empty, the stored username and password are cleared.
	 */
	@Override
	public final void onClick(View v)
	{
		String chk_username = dialog.getFirstEdit().getText().toString();
		String chk_password = dialog.getSecondEdit().getText().toString();
		
		// If only the password is empty, nothing is saved and the dialog stays open.
		if (chk_username == null || chk_username.length() == 0 || chk_password == null || chk_password.length() == 0)
		{
			if (chk_username == null || chk_username.length() == 0)
			{
				// An empty username clears the stored credentials, even if a password was typed.
				controller.saveCredentials("", "");
				controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
				dialog.dismiss();
				
				if (controller.callback != null) controller.callback.onSignInCancelled();
			}
		}
		else if (controller.emailPattern.matcher(chk_username).matches())
		{
			// Reached only when both fields are filled and the username matches the email pattern.
			// A non-matching username saves nothing and leaves the dialog open.
			controller.saveCredentials(chk_username, chk_password);
			controller.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
			dialog.dismiss();
			
			// The listeners sign in again with the saved account here.
			if (controller.callback != null) controller.callback.onAccountSaved();
		}
	}
}
