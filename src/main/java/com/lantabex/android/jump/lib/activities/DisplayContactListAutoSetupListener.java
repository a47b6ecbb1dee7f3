package com.lantabex.android.jump.lib.activities;

import android.view.View;

/**
 * Automatic setup button handler: reloads the list, then asks for the account to sign in with.
 */
final class DisplayContactListAutoSetupListener implements View.OnClickListener {
	
	final DisplayContactList list;
	
	DisplayContactListAutoSetupListener(DisplayContactList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		list.reloadContacts();
		list.showAccountSetupDialog();
	}
	
}
