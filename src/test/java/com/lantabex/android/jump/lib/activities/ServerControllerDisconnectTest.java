/*
 * Robolectric tests of leaving a session. When the peer has no greeting, the attempt is still
 * under way after HELLO RDP, and the cancel button or Back end it at once. When the peer answers
 * READY, Back asks before disconnecting, and the free edition's time limit ends the session by
 * itself.
 */
package com.lantabex.android.jump.lib.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.lantabex.android.jump.lib.StringIds;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.RDSession.RDSessionState;
import com.lantabex.android.jump.peer.Peer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerControllerDisconnectTest extends SessionTestSupport {

	@Test
	public void cancelWhileConnectingEndsTheAttempt() throws Exception {
		// With no greeting from the peer, the attempt is still under way when it is cancelled.
		peer = new Peer(0);
		ServerController screen = open(computer(false, "127.0.0.1", peer.getPort()));
		line("HELLO RDP");
		View cancel = screen.findViewById(ViewIds.btnConnectScreen);
		// A down and an up at (1, 1), in the button's own coordinates, make a tap on it.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			cancel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
		}
		waitFor(screen::isFinishing);
		assertEquals(RDSessionState.Disconnected, screen.getSession().getState());
	}

	@Test
	public void backWhileConnectingEndsTheAttempt() throws Exception {
		peer = new Peer(0);
		ServerController screen = open(computer(false, "127.0.0.1", peer.getPort()));
		line("HELLO RDP");
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			screen.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		}
		waitFor(screen::isFinishing);
		assertEquals(RDSessionState.Disconnected, screen.getSession().getState());
	}

	@Test
	public void backAsksBeforeDisconnecting() throws Exception {
		peer = new Peer(0, "READY");
		ServerController screen = open(computer(true, "127.0.0.1", peer.getPort()));
		waitFor(() -> screen.getRemoteDesktopView() != null);

		// Only a key down is sent here, and that is enough to open the question.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = (AlertDialog) dialog();
		// The question has an empty body, so message() gives only the title and its separator.
		assertEquals("Disconnect?: ", message(ask));
		// No closes the question and keeps the session active.
		tap(ask, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ask.isShowing());
		assertTrue(screen.getSession().isActive());

		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap((AlertDialog) dialog(), DialogInterface.BUTTON_POSITIVE);
		// Yes sends BYE to the computer before the activity finishes.
		assertEquals("BYE", line("BYE"));
		waitFor(screen::isFinishing);
	}

	@Test
	public void theFreeEditionEndsASessionAtItsTimeLimit() throws Exception {
		peer = new Peer(0, "READY");
		ServerController screen = open(computer(true, "127.0.0.1", peer.getPort()));
		waitFor(() -> screen.getRemoteDesktopView() != null);
		// Five minutes on the looper clock reach the free time limit. The real sleep gives any
		// disconnect time to reach the peer before the test checks that none did.
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
		Thread.sleep(500); // time for a disconnect to reach the peer
		shadowOf(getMainLooper()).idle();
		assertEquals(screen.getString(StringIds.free_app_disconnect_warn), shadowOf((AlertDialog) dialog()).getTitle());
		// The warning appears first while BYE has not been sent yet. BYE follows later with no
		// user action.
		assertFalse(peer.received.contains("BYE"));
		assertEquals("BYE", line("BYE")); // a while later, by itself
		waitFor(screen::isFinishing);
	}
}
