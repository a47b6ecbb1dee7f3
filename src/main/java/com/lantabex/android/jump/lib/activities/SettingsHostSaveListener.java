package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;

/**
 * Save handler for the host/port dialog. Host and port are stored only when both fields are filled
 * in and the port fits an int.
 */
final class SettingsHostSaveListener implements View.OnClickListener {
	
	private final TwoFieldAlertDialog dialog;
	final ContactSettings settings;
	
	SettingsHostSaveListener(ContactSettings settings, TwoFieldAlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		
		settings.inputMethodManager.hideSoftInputFromWindow(dialog.getFirstEdit().getWindowToken(), 0);
		
		String hostname = dialog.getFirstEdit().getText().toString();
		String portStr = dialog.getSecondEdit().getText().toString();
		// -1 means no port, or none that fits an int, was entered, and it blocks the save below.
		int port = -1;
		
		if (portStr != null && portStr.equals("") == false) {
			try {
				port = Integer.parseInt(portStr);
			} catch (NumberFormatException e) {
			}
		}

		// With an empty field nothing is stored, but the dialog is still dismissed.
		if (hostname != null && hostname.equals("") == false && port != -1) {
			
			settings.server.setDirectTcpHostName(hostname);
			settings.server.setDirectTcpPort(port);
			
			settings.contactStore.saveContact(settings.server, true);
			
			settings.buildSettingsSections();
		
		}
		
		dialog.dismiss();
		
	}
	
}
