/*
 * Applies the chosen audio playback mode to the edited contact and saves it. It then rebuilds the
 * settings sections so the list shows the new value before the dialog closes.
 */
package com.lantabex.android.jump.lib.activities;

import android.content.DialogInterface;

import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayback;

/**
 * Choice handler for the audio dialog. The index follows audioPlaybackLabels: OFF, ON_CLIENT,
 * ON_SERVER.
 */
final class AudioChoiceListener implements DialogInterface.OnClickListener {
	
	final ContactSettings settings;
	
	AudioChoiceListener(ContactSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// An index outside 0 to 2 leaves playback unchanged, yet the contact is still saved and
		// the list rebuilt.
		switch (which) {
		case 0:
			settings.server.setAudioPlayback(RDAudioPlayback.OFF);
			break;
		case 1:
			settings.server.setAudioPlayback(RDAudioPlayback.ON_CLIENT);
			break;
		case 2:
			settings.server.setAudioPlayback(RDAudioPlayback.ON_SERVER);
			break;
		}
		
		settings.contactStore.saveContact(settings.server, true);
		
		settings.buildSettingsSections();
		
		dialog.dismiss();
		
	}
	
}
