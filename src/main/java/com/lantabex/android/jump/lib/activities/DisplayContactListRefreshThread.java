/*
 * Background thread that reloads the app's connection data held by the contact list's appData; it
 * does not touch any view.
 */
package com.lantabex.android.jump.lib.activities;

final class DisplayContactListRefreshThread extends Thread {
	
	final DisplayContactList list;
	
	DisplayContactListRefreshThread(DisplayContactList list) {
		this.list = list;
	}
	
	@Override
	public void run() {
		list.appData.getConnectionData().reload();
	}
	
}
