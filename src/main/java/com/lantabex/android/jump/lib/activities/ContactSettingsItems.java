package com.lantabex.android.jump.lib.activities;

import java.util.ArrayList;

/**
 * Labels and entries start null, and nothing in this class assigns them.
 */
final class ContactSettingsItems {
	
	public CharSequence[] labels;
	public ArrayList entries;
	final ContactSettings settings;
	
	private ContactSettingsItems(ContactSettings settings) {
		this.settings = settings;
	}
	
	// Package-level entry point used by ContactSettings
	ContactSettingsItems(ContactSettings settings, byte ignored) {
		this(settings);
	}
	
}
