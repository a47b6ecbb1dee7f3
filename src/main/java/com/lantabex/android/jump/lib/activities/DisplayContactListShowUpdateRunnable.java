/*
 * When run, shows the contact list's managed dialog with id 2 through showDialog.
 */
package com.lantabex.android.jump.lib.activities;

final class DisplayContactListShowUpdateRunnable implements Runnable {
	
	final DisplayContactList list;
	
	DisplayContactListShowUpdateRunnable(DisplayContactList list) {
		this.list = list;
	}

	@Override
	public void run() {
		list.showDialog(2);
	}
	
}
