package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.classes.ConnectionOptionLabels;
import com.lantabex.android.jump.lib.views.ThreeFieldDialog;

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
		
		String login = dialog.getFirstEdit().getText().toString();
		String domain = dialog.getThirdEdit().getText().toString();
		
		if (login != null && login.equals("") == false) {
			
			// Only the first backslash splits: "corp\alice" gives user "alice" and, when the
			// domain field is empty, domain "corp"; a typed domain is kept and the prefix is
			// dropped.
			int delimIdx = login.indexOf("\\");
			
			if (delimIdx != -1) {
				
				String userPart = login.substring(delimIdx+1);
				
				// If the domain field is empty, fill it with the domain data
				if (domain == null || domain.length() == 0) {
					
					domain = login.substring(0, delimIdx);
					dialog.getThirdEdit().setText(domain);
					
				}
				
				login = userPart;
				
			}
			
			// The caption shows the user part alone, never the domain prefix.
			settings.serverSettings.setAutoLogonCaption(login);
			
		}
		else {
			
			// An empty login is stored as "" with the not-saved caption; domain and password are
			// still stored below.
			settings.serverSettings.setAutoLogonCaption(ConnectionOptionLabels.notSavedLabel);
			login = "";
			
		}
		
		settings.server.setLogin(login);
		settings.server.setDomain(domain);
		settings.server.setPersistedPassword(dialog.getSecondEdit().getText().toString());
		
		settings.contactStore.saveContact(settings.server, true);
		
		// Rebuilt after saving so the list shows the new caption and values.
		settings.buildSettingsSections();
		
		dialog.dismiss();
		
	}
	
}
