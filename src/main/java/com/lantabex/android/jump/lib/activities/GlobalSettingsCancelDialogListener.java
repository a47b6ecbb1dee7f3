/*
 * Dialog button handler that only cancels the dialog; cancel, unlike dismiss, also fires the
 * dialog's cancel listener if one is set.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

final class GlobalSettingsCancelDialogListener implements DialogInterface.OnClickListener {
	
	final GlobalSettingsList list;
	
	GlobalSettingsCancelDialogListener(GlobalSettingsList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
