/*
 * Part of the stand-in for the phone (see Start): Robolectric's own showDialog prepares a managed
 * dialog only when it first creates it, and then through onPrepareDialog(int, Dialog) alone. These
 * run Android's own showDialog, dismissDialog and removeDialog instead, which prepare the dialog
 * through onPrepareDialog(int, Dialog, Bundle) each time it is shown. Registered for every run in
 * src/test/resources/robolectric.properties.
 */
package com.lantabex.android.jump.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Activity.class)
public class ManagedDialogs extends ShadowActivity {

	@Implementation
	@Override
	protected boolean showDialog(int id, Bundle args) {
		return reflector(AndroidDialogs.class, realActivity).showDialog(id, args);
	}

	@Implementation
	@Override
	protected void dismissDialog(int id) {
		reflector(AndroidDialogs.class, realActivity).dismissDialog(id);
	}

	@Implementation
	@Override
	protected void removeDialog(int id) {
		reflector(AndroidDialogs.class, realActivity).removeDialog(id);
	}

	@ForType(Activity.class)
	interface AndroidDialogs {
		@Direct
		boolean showDialog(int id, Bundle args);

		@Direct
		void dismissDialog(int id);

		@Direct
		void removeDialog(int id);
	}
}
