package com.lantabex.android.jump.lib.activities;

import android.view.View;

/**
 * Manual setup button handler that starts adding a new computer entry.
 */
final class DisplayContactListAddComputerListener implements View.OnClickListener {
	
	final DisplayContactList list;
	
	DisplayContactListAddComputerListener(DisplayContactList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View arg0) {
		list.addNewComputer();
	}
	
}
