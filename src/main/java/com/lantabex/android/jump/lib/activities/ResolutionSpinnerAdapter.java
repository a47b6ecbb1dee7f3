package com.lantabex.android.jump.lib.activities;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Adapter of the resolution presets spinner. Each row shows the item's name through
 * ResolutionItem.toString.
 */
final class ResolutionSpinnerAdapter extends ArrayAdapter<ResolutionItem> {
	
	final ContactSettings settings;
	
	ResolutionSpinnerAdapter(ContactSettings settings, Context context, int layout) {
		super(context, layout);
		this.settings = settings;
	}
	
}
