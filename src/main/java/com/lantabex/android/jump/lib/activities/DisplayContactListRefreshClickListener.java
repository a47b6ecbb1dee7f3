package com.lantabex.android.jump.lib.activities;

import android.view.View;

/**
 * Refresh button handler that hands the reload to the list activity.
 */
final class DisplayContactListRefreshClickListener implements View.OnClickListener {
	
	final DisplayContactList list;
	
	DisplayContactListRefreshClickListener(DisplayContactList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		list.reloadContacts();
	}
	
}
