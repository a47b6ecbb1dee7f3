/*
 * Drives the add dialog of the contact list under Robolectric. Cancel closes the dialog. Save with
 * an empty host keeps it open, shows a hint and stores nothing. Save with a host and VNC chosen
 * stores the computer and starts its settings screen with the new contact's id.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ConnectionSettings;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.classes.ServerContactStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddConnectionDialogTest {

	/**
	 * Opens the dialog the way a user does, by clicking the header's add button, and returns the
	 * newest dialog Robolectric has seen.
	 */
	private static Dialog open(DisplayContactList list) {
		list.findViewById(ViewIds.btnAdd).performClick();
		// Runs the work that the click posted to the main looper, so the dialog is shown before it
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void saveAddsTheComputerAndOpensItsSettings() {
		ServerContactStore store = ((GlobalApplicationData) RuntimeEnvironment.getApplication()).getConnectionData();
		DisplayContactList list = Robolectric.buildActivity(DisplayContactList.class).setup().get();
		Dialog add = open(list);
		add.findViewById(ViewIds.btnAddScrCncl).performClick();
		assertFalse(add.isShowing());
		// Opened a second time because cancel closed the first dialog.
		add = open(list);
		TextView host = add.findViewById(ViewIds.txtHost);
		add.findViewById(ViewIds.btnAddScrSave).performClick();
		assertTrue(add.isShowing());
		assertEquals("A host name is required", host.getHint().toString());
		// A count of 0 shows that the refused save stored no contact.
		assertEquals(0, store.count());
		host.setText("mac");
		add.findViewById(ViewIds.rVNC).performClick();
		add.findViewById(ViewIds.btnAddScrSave).performClick();
		assertFalse(add.isShowing());
		// The settings screen is started through the application, so its intent is read from the
		// application's shadow.
		Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ContactSettings.class.getName(), settings.getComponent().getClassName());
		// The contact is looked up by the id carried in the settings intent; -1 is the default if
		// the extra is missing.
		ServerContact mac = store.getContact(settings.getLongExtra(ConnectionSettings.keyServerContactId, -1));
		assertEquals("mac", mac.getDisplayName());
		assertEquals("mac", mac.getDirectTcpHostName());
		// No port was typed, so 5900 is the port that comes with choosing VNC.
		assertEquals(5900, mac.getDirectTcpPort());
		assertEquals("VNC", mac.getProtocolName());
	}
}
