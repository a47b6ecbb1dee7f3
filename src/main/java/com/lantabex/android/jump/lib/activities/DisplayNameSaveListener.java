package com.lantabex.android.jump.lib.activities;

import android.view.View;

import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;

/**
 * Save handler for the display name dialog. The name is stored only when the field is filled in.
 */
final class DisplayNameSaveListener implements View.OnClickListener {
	
	private final OneFieldAlertDialog dialog;
	final ContactSettings settings;
	
	DisplayNameSaveListener(ContactSettings settings, OneFieldAlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		
		settings.inputMethodManager.hideSoftInputFromWindow(dialog.getEdit().getWindowToken(), 0);
		
		String name = dialog.getEdit().getText().toString();
		
		// With an empty field nothing is stored, but the dialog is still dismissed.
		if (name != null && name.equals("") == false) {
			
			settings.server.setDisplayName(name);
			
			settings.contactStore.saveContact(settings.server, true);
			
			settings.buildSettingsSections();
			
		}
		
		dialog.dismiss();
		
	}
	
}
