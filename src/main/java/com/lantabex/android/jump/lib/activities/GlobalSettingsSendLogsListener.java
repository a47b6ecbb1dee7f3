/*
 * Dialog button handler that emails the logs through GlobalSettingsList.emailLogs; which is not
 * read, so every button it is attached to does the same.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

final class GlobalSettingsSendLogsListener implements DialogInterface.OnClickListener {
	
	final GlobalSettingsList list;
	
	GlobalSettingsSendLogsListener(GlobalSettingsList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		GlobalSettingsList.emailLogs(list);
		
	}
	
}
