package com.lantabex.android.jump.lib.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * If the list was launched to create a shortcut, a tap returns a shortcut to the contact at that
 * position. Otherwise it opens the server at that position.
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
			list.createShortcut(position);
		}
		else {
			list.openServerAt(position);
		}
	}
	
}
