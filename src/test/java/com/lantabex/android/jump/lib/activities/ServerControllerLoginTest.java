/*
 * Checks the credential prompts that ServerController shows when the peer asks for a password or a
 * login, and that the values typed in them reach the peer and the saved contact. The peer's
 * greeting names the credentials it expects. Each test fills in the prompt, presses Done, then
 * reads the AUTH result line that the peer received.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.views.OneFieldAlertDialog;
import com.lantabex.android.jump.lib.views.ThreeFieldDialog;
import com.lantabex.android.jump.lib.views.TwoFieldAlertDialog;
import com.lantabex.android.jump.peer.Peer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerControllerLoginTest extends SessionTestSupport {

	@Test
	public void aWrongVncPasswordAsksForTheRightOne() throws Exception {
		peer = new Peer(0, "PASSWORD s3cret", "READY");
		ServerContact computer = computer(true, "127.0.0.1", peer.getPort());
		// The stored wrong password is tried first without asking, so the peer's first AUTH line
		// is a failure.
		computer.setPersistedPassword("wrong");
		ServerController screen = open(computer);
		assertEquals("AUTH FAILED", line("AUTH"));
		OneFieldAlertDialog prompt = (OneFieldAlertDialog) dialog();
		// The prompt comes prefilled with the password that failed.
		assertEquals("wrong", prompt.getEdit().getText().toString());
		prompt.getEdit().setText("s3cret");
		prompt.getDoneButton().performClick();
		assertEquals("AUTH OK", line("AUTH"));
		line("SCREEN");
		// The password typed in the prompt becomes the contact's active password once it succeeds.
		assertEquals("s3cret", computer.getActivePassword());
		waitFor(() -> screen.getRemoteDesktopView() != null);
	}

	@Test
	public void macCredentialsAreAskedForAndBackCloses() throws Exception {
		peer = new Peer(0, "LOGIN alice s3cret", "READY");
		ServerController screen = open(computer(true, "127.0.0.1", peer.getPort()));
		TwoFieldAlertDialog prompt = (TwoFieldAlertDialog) dialog();
		prompt.getFirstEdit().setText("alice");
		prompt.getSecondEdit().setText("s3cret");
		prompt.getDoneButton().performClick();
		// line waits for the prefix "AUTH OK" and then drops it, so the next call looks only at
		// later lines.
		line("AUTH OK");
		line("SCREEN");

		// An error line in the middle of a session must bring the two-field prompt back, and
		// pressing Back on that prompt finishes the screen.
		peer.send("ERROR 2 0");
		prompt = (TwoFieldAlertDialog) dialog();
		prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void windowsCredentialsAreAskedForAfterAnNlaFailure() throws Exception {
		peer = new Peer(0, "LOGIN alice s3cret", "READY");
		// An RDP contact (false) gets the three-field prompt, whose third field is the domain.
		ServerContact computer = computer(false, "127.0.0.1", peer.getPort());
		ServerController screen = open(computer);
		ThreeFieldDialog prompt = (ThreeFieldDialog) dialog();
		prompt.getFirstEdit().setText("alice");
		prompt.getSecondEdit().setText("s3cret");
		prompt.getThirdEdit().setText("OFFICE");
		prompt.getDoneButton().performClick();
		line("AUTH OK");
		// The typed login and domain are written onto the contact that was opened.
		assertEquals("alice", computer.getLogin());
		assertEquals("OFFICE", computer.getDomain());
		waitFor(() -> screen.getRemoteDesktopView() != null);
	}
}
