package com.lantabex.android.jump.lib.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * If the list was launched to create a shortcut, a tap opens that contact's settings. Otherwise it
 * opens the server at that position.
 */
final class DisplayContactListItemClickListener implements AdapterView.OnItemClickListener {
	
	final DisplayContactList list;
	
	DisplayContactListItemClickListener(DisplayContactList list) {
		this.list = list;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = list.getIntent();
		String action = intent.getAction();

		if (Intent.ACTION_CREATE_SHORTCUT.equals(action)) {
			list.openSettings(position);
		}
		else {
			list.openServer(position);
		}
	}
	
}
