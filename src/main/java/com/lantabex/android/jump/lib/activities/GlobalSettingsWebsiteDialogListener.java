/*
 * Two-button dialog handler: the positive button opens the app's website, whose address is read
 * from a string resource, in whatever app handles ACTION_VIEW for that URI. Both buttons then
 * dismiss the dialog; other button ids do nothing.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.lantabex.android.jump.lib.StringIds;

final class GlobalSettingsWebsiteDialogListener implements DialogInterface.OnClickListener {
	
	final GlobalSettingsList list;
	/**
	 * Used here only to look up the website address string.
	 */
	private final Resources resources;
	
	GlobalSettingsWebsiteDialogListener(GlobalSettingsList list, Resources resources) {
		this.list = list;
		this.resources = resources;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			
			case DialogInterface.BUTTON_POSITIVE:
				
				Uri uri = Uri.parse(resources.getString(StringIds.app_website));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				list.startActivity(intent);
				
				// falls through to dismiss the dialog
				
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				break;
				
		}
	}
	
}
