/*
 * Checks under Robolectric that the add-contact screen refuses to save without a host. Given
 * "host:port" text, it stores a computer with the port split off, finishes, and starts the
 * settings screen for the new contact.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class AddContactTest {

	@Test
	public void saveAddsTheHostAndPort() {
		ServerContactStore store = ((GlobalApplicationData) RuntimeEnvironment.getApplication()).getConnectionData();
		AddContact screen = Robolectric.buildActivity(AddContact.class).setup().get();
		screen.findViewById(ViewIds.btnAddScrSave).performClick();
		// The screen is still open, so the save with an empty host was refused.
		assertFalse(screen.isFinishing());
		((TextView) screen.findViewById(ViewIds.txtHost)).setText("pc:3390");
		screen.findViewById(ViewIds.btnAddScrSave).performClick();
		assertTrue(screen.isFinishing());
		// The settings screen is started from this activity, so its intent is read from the
		// activity's shadow.
		Intent settings = shadowOf(screen).getNextStartedActivity();
		assertEquals(ContactSettings.class.getName(), settings.getComponent().getClassName());
		ServerContact added = store.getContact(settings.getLongExtra(ConnectionSettings.keyServerContactId, -1));
		// "pc:3390" is split at the colon: "pc" becomes both the display name and the host, and
		// 3390 becomes the port.
		assertEquals("pc", added.getDisplayName());
		assertEquals("pc", added.getDirectTcpHostName());
		assertEquals(3390, added.getDirectTcpPort());
		// No protocol was chosen on this screen, and the stored contact is RDP.
		assertEquals("RDP", added.getProtocolName());
	}
}
