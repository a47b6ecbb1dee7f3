/*
 * Save-button handler for adding a contact: when the host field has text, it opens the contact
 * settings screen with the new contact attached as an extra, then closes this screen.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.Intent;
import android.view.View;

final class AddContactSaveListener implements View.OnClickListener {
	
	final AddContact contact;
	
	AddContactSaveListener(AddContact contact) {
		this.contact = contact;
	}

	@Override
	public void onClick(View v) {
		// A missing or empty host field makes the click do nothing.
		if (contact.hostView != null && contact.hostView.getText().length() > 0) {
			Intent editor = new Intent(contact.activity, ContactSettings.class);
			
			editor = contact.contactEditor.addContactExtra(editor);
			contact.inputMethodManager.toggleSoftInput(0, 0);
			contact.activity.startActivity(editor);
			contact.finish();
		}
	}
}
