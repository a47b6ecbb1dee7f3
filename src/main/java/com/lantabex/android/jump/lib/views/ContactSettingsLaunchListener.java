package com.lantabex.android.jump.lib.views;

import android.content.Intent;
import android.view.View;

import com.lantabex.android.jump.lib.activities.ContactSettings;

/**
 * Handles the click event and launches the Contact Settings activity.
 */
final class ContactSettingsLaunchListener implements View.OnClickListener
{
	final AddConnectionDialog dialog;
	
	/**
	 * Class implements the ClickListener for the button.
	 */
	ContactSettingsLaunchListener(AddConnectionDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * Goes to the Contact Settings Activity if the host field is not empty,
	 * passing the form's extras in the intent.
	 */
	@Override
	public final void onClick(View v)
	{
		// A null host field or empty host text makes the click do nothing: no intent is built, the
		// keyboard is left alone and the dialog stays open.
		if (dialog.hostField != null)
		{
			// if and only if hostField is not empty.
			if(dialog.hostField.getText().length() > 0)
			{
				Intent switchContactSettings = new Intent(v.getContext(), ContactSettings.class); 
				
				// Set the extras in the intent request of ContactSettings.class
				switchContactSettings = dialog.form.addContactExtra(switchContactSettings);
				
				dialog.inputMethodManager.toggleSoftInput(0, 0);  // toggle the keyboard when launching
				
				v.getContext().startActivity(switchContactSettings);
				
				// The dialog is dismissed, not cancelled, so cancel listeners on the dialog do not
				// run on this path.
				dialog.dismiss();
			}
		}
	}
}
