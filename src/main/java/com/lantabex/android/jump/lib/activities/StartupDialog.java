package com.lantabex.android.jump.lib.activities;

import android.app.Activity;
import android.app.Dialog;

/**
 * The dialog shown when the contact list starts: the "What's new" notes, once per version.
 */
final class StartupDialog {
	
	private final Activity activity;
	
	StartupDialog(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Returns the dialog to show, or null when there is nothing to show. force shows the notes even
	 * when this version's notes were shown before.
	 */
	final Dialog create(boolean force) {
		return new InfoDialogBuilder(activity).build(force);
	}
	
}
