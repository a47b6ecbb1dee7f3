/*
 * Opens ServerController on connections that fail in different ways and checks the dialog each
 * failure shows and what its buttons do. Each test builds a contact with computer, opens the
 * screen with open, then waits with dialog or line from SessionTestSupport. Where a remote side is
 * needed, a Peer on loopback plays it. Dialog text is compared as "title: message", the form
 * message builds.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.jniConstants;
import com.lantabex.android.jump.peer.Peer;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerControllerErrorTest extends SessionTestSupport {

	@Test
	public void anUnknownComputerNameIsExplainedAndOkCloses() {
		// The double dot makes the host name malformed, so resolving it fails without needing any
		// network; false picks the default RDP contact.
		ServerController screen = open(computer(false, "no..such-host", 3389));
		AlertDialog error = (AlertDialog) dialog();
		assertEquals("Can not resolve the computer name: Check the computer address and make sure your internet"
				+ " connection is working (try opening a web page in the Browser).", message(error));
		// The positive button must both dismiss the error and finish the screen, because the
		// session cannot go on.
		tap(error, DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRefusedConnectionIsReported() throws Exception {
		int closedPort;
		// Binding port 0 gets a free loopback port, and closing the socket at once leaves that
		// port with no listener, so the connection attempt is refused.
		try (ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closedPort = unused.getLocalPort();
		}
		open(computer(true, "127.0.0.1", closedPort));
		assertTrue(message((AlertDialog) dialog()).startsWith("Connection refused: "));
	}

	@Test
	public void theComputerClosingTheSessionIsReported() throws Exception {
		peer = new Peer(0, "READY");
		open(computer(true, "127.0.0.1", peer.getPort()));
		// Waiting for the SCREEN request makes sure the session is up before the peer drops the
		// socket, so the close is reported as a closed session and not as a failed connection.
		line("SCREEN");
		peer.hangUp();
		assertEquals("Remote Desktop was closed: The computer has closed the remote desktop session.", message((AlertDialog) dialog()));
	}

	@Test
	public void aBadCertificateCanBeIgnoredOrCancelled() throws Exception {
		peer = new Peer(0, "ERROR 3 " + jniConstants.sslTransportErrorBadCert);
		ServerController screen = open(computer(false, "127.0.0.1", peer.getPort()));
		line("HELLO");
		AlertDialog asked = (AlertDialog) dialog();
		assertEquals("Untrusted certificate: The remote computer's security certificate could not be verified."
				+ " Tap Ignore to connect anyway.", message(asked));
		// Ignore connects again, so a second HELLO reaches the peer, which answers it with the
		// same error greeting; the second dialog is then cancelled.
		tap(asked, DialogInterface.BUTTON_POSITIVE);
		line("HELLO");
		tap((AlertDialog) dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aReconnectRequestResumesTheSession() throws Exception {
		peer = new Peer(0, "READY");
		ServerController screen = open(computer(false, "127.0.0.1", peer.getPort()));
		// The first session is captured only once the view exists, so the later comparison detects
		// a real replacement.
		waitFor(() -> screen.getRemoteDesktopView() != null);
		RDSession first = screen.getSession();
		peer.send("RECONNECT cookie-1");
		// The cookie sent with RECONNECT must come back unchanged in the RESUME line.
		assertEquals("RESUME cookie-1", line("RESUME"));
		// Waits until the view holds a new session and that session has a bitmap, which means the
		// resumed session is drawing.
		waitFor(() -> screen.getRemoteDesktopView().getSession() != first && screen.getSession().getBitmap() != null);
		assertSame(screen.getSession(), screen.getRemoteDesktopView().getSession());
	}
}
