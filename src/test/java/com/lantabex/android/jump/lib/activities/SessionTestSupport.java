/*
 * Shared helpers for the session tests. computer builds a contact, open saves it and starts
 * ServerController the way the contact list does, and waitFor runs the Robolectric main looper
 * while real sockets and background threads make progress. line and dialog wait on the peer's
 * received queue and on the latest shown dialog. closeAll runs after each test and ends the
 * activity and the peer, so subclasses must keep their Peer in peer.
 */
package com.lantabex.android.jump.lib.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.jni.classes.RDColorDepth;
import com.lantabex.android.jump.peer.Peer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A computer saved as the contact list saves it, opened as a tap on it opens it, and its peer. */
abstract class SessionTestSupport {

	/**
	 * Set by subclasses; closed in closeAll.
	 */
	Peer peer;
	ActivityController<ServerController> controller;

	static ServerContact computer(boolean vnc, String host, int port) {
		// vnc chooses a default VNC contact, otherwise a default RDP one; the colour depth is
		// fixed at 24 bits.
		ServerContact computer = vnc ? ServerContact.createDefaultVncContact() : ServerContact.createDefaultRdpContact();
		computer.setDisplayName("Office");
		computer.setDirectTcpHostName(host);
		computer.setDirectTcpPort(port);
		computer.setColorDepth(RDColorDepth.DEPTH_24BIT);
		return computer;
	}

	ServerController open(ServerContact computer) {
		GlobalApplicationData app = (GlobalApplicationData) RuntimeEnvironment.getApplication();
		// saveContact returns the row id, and the intent carries that id under both extra keys the
		// screen reads.
		long id = app.getConnectionData().saveContact(computer, false);
		Intent intent = new Intent(app, ServerController.class).putExtra("ROW_ID", id).putExtra("contactId", id);
		// setup runs create, start and resume, so the connection starts before open returns.
		controller = Robolectric.buildActivity(ServerController.class, intent).setup();
		return controller.get();
	}

	/** Runs the main looper, its clock and the native callbacks until check holds (10 s at most). */
	static void waitFor(BooleanSupplier check) {
		// The deadline is 10000 ms. Each round moves the looper clock on by 50 ms and then sleeps
		// 5 ms of real time, so socket threads can deliver their results.
		for (long end = System.currentTimeMillis() + 10000; !check.getAsBoolean();) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// An interrupt is turned into an assertion failure, so the test fails and does not
				// hang.
				throw new AssertionError(e);
			}
		}
	}

	/** The next line the peer received that starts with prefix. */
	String line(String prefix) {
		// A one-element array lets the lambda pass back the matching line.
		String[] found = new String[1];
		waitFor(() -> {
			// poll removes each line it reads, including lines without the prefix, so skipped
			// lines are lost to later calls and the calls must follow the order in which lines
			// arrive.
			for (String line; (line = peer.received.poll()) != null;) {
				if (line.startsWith(prefix)) {
					found[0] = line;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	static Dialog dialog() {
		// Waits until the newest dialog is showing; a dialog dismissed earlier by tap no longer
		// counts.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	static String message(AlertDialog dialog) {
		// Joins the title and message; for example "Untrusted certificate" and "The remote…"
		// become "Untrusted certificate: The remote…".
		return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
	}

	static void tap(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the work that the click handler posted, such as dismissing the dialog or
		// finishing the screen.
		shadowOf(getMainLooper()).idle();
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@After
	public void closeAll() throws IOException {
		// A screen that has already finished but is not yet destroyed is still taken through
		// pause, stop and destroy, so it does not stay alive into the next test.
		if (controller != null && !controller.get().isDestroyed()) {
			controller.get().finish();
			controller.pause().stop().destroy();
		}
		if (peer != null) {
			peer.close();
		}
	}
}
