/*
 * Plain holder for an array of labels and a raw list of entries, tied to one ContactSettings
 * instance.
 */
package com.lantabex.android.jump.lib.activities;

import java.util.ArrayList;

final class ContactSettingsItems {
	
	public CharSequence[] labels;
	public ArrayList entries;
	final ContactSettings settings;
	
	ContactSettingsItems(ContactSettings settings) {
		this.settings = settings;
	}
	
}
