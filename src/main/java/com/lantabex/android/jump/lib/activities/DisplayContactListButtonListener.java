package com.lantabex.android.jump.lib.activities;

import android.view.View;

/**
 * Add button handler that starts adding a new computer entry.
 */
final class DisplayContactListButtonListener implements View.OnClickListener {
	
	final DisplayContactList list;
	
	DisplayContactListButtonListener(DisplayContactList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View arg0) {
		list.addNewComputer();
	}
	
}
