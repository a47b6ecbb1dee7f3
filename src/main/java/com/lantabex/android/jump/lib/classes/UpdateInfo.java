package com.lantabex.android.jump.lib.classes;

import android.net.Uri;

// This is just a data structure for the information we get from JSON.
public final class UpdateInfo {
	String version;
	Uri downloadUri;
	final UpdateChecker owner;

	protected UpdateInfo(UpdateChecker owner) {
		this.owner = owner;
	}
}
