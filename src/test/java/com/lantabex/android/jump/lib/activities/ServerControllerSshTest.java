/*
 * Runs VNC sessions through an SSH tunnel. An Apache SSHD server on loopback sits in front of the
 * peer: it accepts a password login for one user and allows all port forwarding. startSshServer
 * records the server key's MD5 fingerprint as 16 numbers, which the tests compare with the
 * verification dialog and with the key saved on the contact. tunnelled builds a contact whose SSH
 * settings point at that server and whose target is the peer.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lantabex.android.jump.lib.classes.SSHContact;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;
import com.lantabex.android.jump.peer.Peer;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.digest.BuiltinDigests;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The computer is reached through an SSH server on loopback that forwards to the peer. */
@RunWith(RobolectricTestRunner.class)
public class ServerControllerSshTest extends SessionTestSupport {

	private SshServer sshd;
	/**
	 * Holds one fingerprint byte per element, 0 to 255 after parsing.
	 */
	private short[] hostKey = new short[16];

	@Before
	public void startSshServer() throws Exception {
		sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		// A key is generated for each server start, so the fingerprint is known only after start.
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		sshd.setPasswordAuthenticator((user, password, session) -> user.equals("tunnel") && password.equals("s3cret"));
		sshd.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
		sshd.start();
		// The fingerprint text is "MD5:" followed by 16 colon-separated two-digit hex groups,
		// taken from the first loaded key pair's public key.
		String md5 = KeyUtils.getFingerPrint(BuiltinDigests.md5, sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic());
		// Dropping the prefix and splitting on colons gives the 16 groups; for example the group
		// "0a" parses to 10.
		String[] hex = md5.substring("MD5:".length()).split(":");
		for (int i = 0; i < 16; i++) {
			hostKey[i] = Short.parseShort(hex[i], 16);
		}
		// The peer is created after the SSH server so that tunnelled can use both ports.
		peer = new Peer(0, "READY");
	}

	@After
	public void stopSshServer() throws Exception {
		sshd.stop(true);
	}

	/**
	 * trustedKey is the fingerprint already accepted for this server, or null when none has been
	 * accepted yet.
	 */
	private ServerContact tunnelled(short[] trustedKey) {
		SSHContact ssh = new SSHContact();
		ssh.setEnabled(true);
		ssh.setHostName("127.0.0.1");
		ssh.setPort(sshd.getPort());
		ssh.setUserName("tunnel");
		ssh.setTrustedKey(trustedKey);
		// The direct host and port are the peer's, so the tunnel forwards to the peer.
		ServerContact computer = computer(true, "127.0.0.1", peer.getPort());
		computer.setSshContact(ssh);
		return computer;
	}

	@Test
	public void aNewHostKeyAndThePasswordAreAskedForThenTheTunnelCarriesTheSession() {
		ServerContact computer = tunnelled(null);
		ServerController screen = open(computer);
		AlertDialog verify = (AlertDialog) dialog();
		StringBuilder hex = new StringBuilder();
		for (short b : hostKey) {
			// Integer.toHexString does not pad, so 10 becomes "a" and not "0a"; the expected text
			// relies on the app formatting the fingerprint the same way.
			hex.append(hex.length() > 0 ? ":" : "").append(Integer.toHexString(b));
		}
		assertEquals("Verify SSH server: Make sure this is the fingerprint of your SSH server: " + hex, message(verify));
		tap(verify, DialogInterface.BUTTON_POSITIVE);
		// Accepting the fingerprint stores it on the contact's SSH settings.
		assertArrayEquals(hostKey, computer.getSshContact().getServerKeyMd5());

		OneFieldAlertDialog password = (OneFieldAlertDialog) dialog();
		// The password prompt's label names the SSH user and host.
		assertEquals("tunnel@127.0.0.1", ((android.widget.TextView) password.findViewById(com.lantabex.android.jump.lib.ViewIds.oneFieldEditLabel)).getText().toString());
		password.getEdit().setText("s3cret");
		password.getDoneButton().performClick();
		// A HELLO reaching the peer shows that the tunnel carried the session's first line.
		assertEquals("HELLO VNC 0 0 24", line("HELLO"));
		assertEquals("s3cret", computer.getSshContact().getPassword());
		waitFor(() -> screen.getRemoteDesktopView() != null);
	}

	@Test
	public void aChangedHostKeyWarnsAndCancelCloses() {
		// A trusted key that does not match the server's fingerprint turns the dialog into a
		// warning about a changed fingerprint.
		ServerContact computer = tunnelled(new short[16]);
		// The password is set in advance, so the only prompt is the fingerprint check, and
		// cancelling it finishes the screen.
		computer.getSshContact().setPassword("s3cret");
		ServerController screen = open(computer);
		AlertDialog verify = (AlertDialog) dialog();
		assertTrue(message(verify).startsWith("Verify SSH server: Warning: the SSH server's fingerprint has changed."));
		tap(verify, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
	}
}
