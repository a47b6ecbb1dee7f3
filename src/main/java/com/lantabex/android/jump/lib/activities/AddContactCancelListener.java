/*
 * Cancels adding a contact: toggles the soft keyboard through the activity's input method manager,
 * then finishes AddContact.
 */
package com.lantabex.android.jump.lib.activities;

import android.view.View;

final class AddContactCancelListener implements View.OnClickListener {
	final AddContact contact;

	AddContactCancelListener(AddContact contact) {
		super();
		this.contact = contact;
	}

	@Override
	public final void onClick(View v) {
    	this.contact.inputMethodManager.toggleSoftInput(0, 0);
    	this.contact.finish();
	}
}
