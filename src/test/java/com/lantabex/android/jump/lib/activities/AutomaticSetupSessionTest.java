/*
 * Checks that a computer listed by the accounts file opens a session through the sign-in service
 * after a sign-in with saved credentials. The accounts file comes from AutomaticSetupTest.accounts
 * and points the computer at the local Peer's port. The test stores the credentials, waits for the
 * contact list to fill, clicks the first row and builds ServerController from the intent the list
 * started. It then checks the handshake lines the Peer received and the status text.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.peer.Peer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A computer found through the sign-in service, opened from the list: the session runs through the service's tunnel. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticSetupSessionTest extends SessionTestSupport {

	/**
	 * Removes the property after the test, so a later test that writes no accounts file does not
	 * reach this file's computers.
	 */
	@After
	public void noService() {
		System.clearProperty("com.lantabex.android.jump.accountsFile");
	}

	@Test
	public void aComputerFoundBySigningInOpensThroughTheService() throws Exception {
		// The Peer binds port 0, so getPort returns the port actually bound, and the computer line
		// below has to carry that number.
		peer = new Peer(0, "READY 640 480");
		AutomaticSetupTest.accounts("account alice@mail.example secret",
				"computer Studio vnc 127.0.0.1 " + peer.getPort() + " mac alice");
		GlobalApplicationData app = (GlobalApplicationData) RuntimeEnvironment.getApplication();
		app.getPreferences().setUsername("alice@mail.example");
		app.getPreferences().setPassword("secret");
		DisplayContactList list = Robolectric.buildActivity(DisplayContactList.class).setup().get();
		waitFor(() -> list.findViewById(ViewIds.contactList) != null);
		ListView rows = list.findViewById(ViewIds.contactList);
		rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
		Intent open = shadowOf(list).getNextStartedActivity();
		controller = Robolectric.buildActivity(ServerController.class, open).setup();

		assertEquals("HELLO VNC 0 0 16", line("HELLO"));
		assertEquals("SCREEN 640 480 16", line("SCREEN"));
		assertEquals("connected", text(controller.get(), ViewIds.txtConnectingScreenStatus));
	}
}
