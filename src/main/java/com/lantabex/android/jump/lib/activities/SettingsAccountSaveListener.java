package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.classes.ConnectionOptionLabels;
import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

/**
 * Save handler for the auto logon dialog. The first field is the optional user name, the second
 * the password. The Auto Logon caption follows the password, as in ContactSettings.onCreate.
 */
final class SettingsAccountSaveListener implements View.OnClickListener {
	
	private final TwoFieldAlertDialog dialog;
	final ContactSettings settings;
	
	SettingsAccountSaveListener(ContactSettings settings, TwoFieldAlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
		
		settings.inputMethodManager.hideSoftInputFromWindow(dialog.getSecondEdit().getWindowToken(), 0);
		
		String login = dialog.getFirstEdit().getText().toString();
		String password = dialog.getSecondEdit().getText().toString();
		
		if (password == null || password.length() <= 0) {
			
			settings.serverSettings.setAutoLogonCaption(ConnectionOptionLabels.notSavedLabel);
			
		}
		else {
			
			settings.serverSettings.setAutoLogonCaption(ConnectionOptionLabels.autoLogonLabel);
			
		}
		
		// Both values are stored as typed, so clearing a field clears the stored value.
		settings.server.setLogin(login);
		settings.server.setPersistedPassword(password);
		
		settings.contactStore.saveContact(settings.server, true);
		
		settings.buildSettingsSections();
		
		dialog.dismiss();
		
	}
	
}
