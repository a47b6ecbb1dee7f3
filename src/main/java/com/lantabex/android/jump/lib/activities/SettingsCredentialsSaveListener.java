package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.classes.ConnectionOptionLabels;
import com.lantabex.android.jump.lib.views.ThreeFieldDialog;

/**
 * Save handler for the credentials dialog. The first field is the user, the second the password,
 * the third the domain.
 */
final class SettingsCredentialsSaveListener implements View.OnClickListener {
	
	private final ThreeFieldDialog dialog;
	final ContactSettings settings;
	
	SettingsCredentialsSaveListener(ContactSettings settings, ThreeFieldDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
		
		settings.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		
		String pathStr = dialog.getFirstEdit().getText().toString();
		String domainStr = dialog.getThirdEdit().getText().toString();
		
		if (pathStr != null && pathStr.equals("") == false) {
			
			int delimIdx = pathStr.indexOf("\\");
			
			if (delimIdx != -1) {
				
				String userPart = pathStr.substring(delimIdx+1);
				
				// If the domain field is empty, fill it with the domain data
				if (domainStr == null || domainStr.length() == 0) {
					
					domainStr = pathStr.substring(0, delimIdx);
					dialog.getThirdEdit().setText(domainStr);
					
				}
				
				pathStr = userPart;
				
			}
			
			settings.serverSettings.setAutoLogonCaption(pathStr);
			
		}
		else {
			
			// An empty user field stores an empty username and shows the not-saved label. Password
			// and domain are still stored.
			settings.serverSettings.setAutoLogonCaption(ConnectionOptionLabels.notSavedLabel);
			pathStr = "";
			
		}
		
		settings.server.setLogin(pathStr);
		settings.server.setDomain(domainStr);
		settings.server.setPersistedPassword(dialog.getSecondEdit().getText().toString());
		
		// The contact is saved in every case, so clearing the user field clears the stored
		// username.
		settings.contactStore.saveContact(settings.server, true);
		
		settings.buildSettingsSections();
		
		dialog.dismiss();
		
	}
	
}
