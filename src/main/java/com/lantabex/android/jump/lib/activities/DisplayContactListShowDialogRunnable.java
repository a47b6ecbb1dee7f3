package com.lantabex.android.jump.lib.activities;

/**
 * Runnable that shows dialog id 2, the same id the dismiss listener removes.
 */
final class DisplayContactListShowDialogRunnable implements Runnable {
	
	final DisplayContactList list;
	
	DisplayContactListShowDialogRunnable(DisplayContactList list) {
		this.list = list;
	}

	@Override
	public void run() {
		list.showDialog(2);
	}
	
}
