package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

import com.lantabex.android.jump.lib.jni.classes.jniConstants;

/**
 * Choice handler for the authentication method dialog. The index follows authTypeLabels: 0 is
 * automatic (vncSecurityInvalid), 1 is the VNC password.
 */
final class AuthMethodChoiceListener implements DialogInterface.OnClickListener {
	
	final ContactSettings settings;
	
	AuthMethodChoiceListener(ContactSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case 0:
			settings.server.setAuthType(jniConstants.vncSecurityInvalid);
			break;
		case 1:
			settings.server.setAuthType(jniConstants.vncSecurityVncAuth);
			break;
		}
		
		settings.contactStore.saveContact(settings.server, true);
		
		settings.buildSettingsSections();
		
		dialog.dismiss();
		
	}
	
}
