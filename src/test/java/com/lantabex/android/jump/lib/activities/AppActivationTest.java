/*
 * Exercises the activation screen under Robolectric, once against a local licence server and once
 * against a port with nothing listening. The server address reaches the code through a system
 * property; each test sets it and the @After method clears it. The shared activate() helper types
 * an address and sends it. It checks that progress shows and the field is locked, waits for the
 * answer, and returns the status text.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ActivationClient;
import com.lantabex.android.jump.licence.LicenceServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivationTest {

	/**
	 * System property that the tests set so that activation is sent to a local URL.
	 */
	private static final String URL = "com.lantabex.android.jump.activationUrl";

	@After
	public void forgetServer() {
		// Cleared after each test so that one test's address does not leak into the next.
		System.clearProperty(URL);
	}

	@Test
	public void theLicenceServerRefusesAndNothingIsActivated() throws Exception {
		// Port 0 lets the server bind any free port, which is read back from its address.
		HttpServer server = LicenceServer.start(0);
		try {
			System.setProperty(URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/activate");
			assertEquals(LicenceServer.REFUSAL, activate(false));
		} finally {
			server.stop(0);
		}
		// After a refusal, no e-mail is stored in the activation preferences.
		assertNull(RuntimeEnvironment.getApplication().getSharedPreferences(ActivationClient.prefsName,
				Context.MODE_PRIVATE).getString(ActivationClient.emailKey, null));
		GlobalApplicationData.init();
		// After init() reads the state again, the app is neither licensed nor registered.
		assertFalse(GlobalApplicationData.isLicensed() || GlobalApplicationData.isRegistered());
	}

	@Test
	public void noServerGivesTheConnectionMessage() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once gives a local port that nothing is
		// listening on when the request is sent.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		System.setProperty(URL, "http://127.0.0.1:" + port + "/activate");
		assertTrue(activate(true).startsWith("There was a problem connecting to the activation server."));
	}

	/** Types an e-mail, sends it by Go or the button, waits for the answer and returns the status. */
	private static String activate(boolean button) {
		AppActivation activation = Robolectric.buildActivity(AppActivation.class).setup().get();
		EditText email = activation.findViewById(ViewIds.edtActEmailAddr);
		View progress = activation.findViewById(ViewIds.pbActivation);
		email.setText("user@mail.example");
		if (button) {
			activation.findViewById(ViewIds.buttonActivation).performClick();
		} else {
			// IME_ACTION_GO on the field is the keyboard path; the button is the other way to
			// send.
			email.onEditorAction(EditorInfo.IME_ACTION_GO);
		}
		// Right after sending, before any answer, the progress bar is visible and the field is
		// disabled.
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertFalse(email.isEnabled());
		// Polls until the progress bar is no longer visible, which marks the end of the request.
		SessionTestSupport.waitFor(() -> progress.getVisibility() != View.VISIBLE);
		assertEquals(View.INVISIBLE, progress.getVisibility());
		assertTrue(email.isEnabled());
		// A refused or failed activation leaves the screen open, so its status text can still be
		// read.
		assertFalse(activation.isFinishing());
		return ((TextView) activation.findViewById(ViewIds.txtActivationStatus)).getText().toString();
	}
}
