/*
 * When dialog 2 of the contact list is dismissed, removeDialog drops the activity's cached
 * instance, so the next showDialog(2) builds a fresh one.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

final class DisplayContactListUpdateDismissListener implements DialogInterface.OnDismissListener {
	
	final DisplayContactList list;
	
	DisplayContactListUpdateDismissListener(DisplayContactList list) {
		this.list = list;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		list.removeDialog(2);
	}
	
}
