package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

/**
 * Choice handler for the keyboard dialog. The index is a position in keyboardLayouts, whose entries
 * hold the locale id of each layout.
 */
final class KeyboardChoiceListener implements DialogInterface.OnClickListener {
	
	final ContactSettings settings;
	
	KeyboardChoiceListener(ContactSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		settings.server.setLocaleId(((Integer) settings.keyboardLayouts.entries.get(which)).intValue());
		
		settings.contactStore.saveContact(settings.server, true);
		
		settings.buildSettingsSections();
		
		dialog.dismiss();
		
	}
	
}
