package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

import com.lantabex.android.jump.lib.jni.classes.RDColorDepth;

/**
 * Choice handler for the quality dialog. The index follows colorDepthLabels (VNC offers only the
 * first two): 0 is 8-bit, 1 is 16-bit, 2 is 24-bit.
 */
final class QualityChoiceListener implements DialogInterface.OnClickListener {
	
	final ContactSettings settings;
	
	QualityChoiceListener(ContactSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case 0:
			settings.server.setColorDepth(RDColorDepth.DEPTH_8BIT);
			break;
		case 1:
			settings.server.setColorDepth(RDColorDepth.DEPTH_16BIT);
			break;
		case 2:
			settings.server.setColorDepth(RDColorDepth.DEPTH_24BIT);
			break;
		}
		
		settings.contactStore.saveContact(settings.server, true);
		
		settings.buildSettingsSections();
		
		dialog.dismiss();
		
	}
	
}
