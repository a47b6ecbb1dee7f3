/*
 * One choice in a resolution picker: either a fixed width by height size or a named automatic
 * mode. toString returns name, so a list adapter shows that text.
 */
package com.lantabex.android.jump.lib.activities;

import com.lantabex.android.jump.lib.classes.ServerContact.ServerResolutionAutoType;

final class ResolutionItem {
	
	public int width;
	public int height;
	public String name;
	public ServerResolutionAutoType type;
	final ContactSettings settings;
	
	public ResolutionItem(ContactSettings settings, int width, int height) {
		this.settings = settings;
		this.width = width;
		this.height = height;
		// For example 1024 and 768 give the name "1024 x 768"; a fixed size always gets type None.
		this.name = "" + width + " x " + height;
		this.type = ServerResolutionAutoType.None;
	}
	
	/**
	 * width and height are left at 0 for an automatic entry.
	 */
	public ResolutionItem(ContactSettings settings, String name, ServerResolutionAutoType type) {
		this.settings = settings;
		this.name = name;
		this.type = type;
	}
	
	public String toString() {
		return name;
	}
	
}
