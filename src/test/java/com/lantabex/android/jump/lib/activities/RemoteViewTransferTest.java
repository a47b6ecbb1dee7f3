/*
 * Robolectric tests of clipboard text, print jobs and sound passing over a session. Each test
 * connects through remote() and has the peer send a CLIPBOARD, PRINT or AUDIO line. It then checks
 * the phone side: the system clipboard after the activity stops, dialogs and saved files, or the
 * data reaching Robolectric's AudioTrack shadow. Phone clipboard text goes to the computer when
 * the activity resumes, and one test reads every peer line up to a pause line to show nothing was
 * sent.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioTrack;
import android.os.Environment;

import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayback;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the session carries besides the screen: the clipboard, print jobs and sound. */
@RunWith(RobolectricTestRunner.class)
public class RemoteViewTransferTest extends RemoteViewTestSupport {

	@Test
	public void theClipboardGoesBothWays() throws Exception {
		remote(computer(true, "127.0.0.1", 0));
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		peer.send("CLIPBOARD from the computer");
		// The session holds the computer's text first. The phone clipboard is only checked after
		// the stop.
		waitFor(() -> "from the computer".equals(screen.getSession().getClipboardText()));
		controller.pause().stop(); // the user leaves the app
		assertEquals("from the computer", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		clipboard.setPrimaryClip(ClipData.newPlainText("text", "from the phone"));
		// On resume, the phone's current clipboard text is sent to the computer.
		controller.restart().resume(); // and comes back
		assertEquals("CLIPBOARD from the phone", line("CLIPBOARD"));
		peer.send("CLIPBOARD again from the computer");
		waitFor(() -> "again from the computer".equals(screen.getSession().getClipboardText()));
		clipboard.setPrimaryClip(ClipData.newPlainText("text", "newer from the phone"));
		controller.pause().stop(); // the newer phone text is not replaced by the older remote one
		assertEquals("newer from the phone", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void withoutClipboardSharingNoTextPasses() throws Exception {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", "from the phone"));
		ServerContact computer = computer(true, "127.0.0.1", 0);
		// Clipboard redirection is turned off for this computer before it connects.
		computer.setClipboardRedirection(false);
		remote(computer);
		peer.send("CLIPBOARD from the computer");
		// Waiting 500 ms gives the CLIPBOARD line time to arrive before the stop.
		pass(500);
		controller.pause().stop();
		assertEquals("from the phone", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Reads every line the peer received up to "PAUSE 1" and fails on any CLIPBOARD line, so
		// the phone's text never went out.
		for (String line = ""; !line.equals("PAUSE 1"); line = peer.received.poll(10, TimeUnit.SECONDS)) {
			assertFalse(line, line.startsWith("CLIPBOARD"));
		}
	}

	@Test
	public void aPrintJobIsOfferedToOpenOrPrint() throws Exception {
		remote(computer(false, "127.0.0.1", 0));
		peer.send("PRINT page one");
		AlertDialog offer = (AlertDialog) dialog();
		// A toast announces the job, and a dialog offers to open or print it.
		assertEquals("Print job received from the remote computer.", ShadowToast.getTextOfLatestToast());
		assertEquals("Document received: The remote computer sent a document. Open it or print it?", message(offer));
		// The job is saved under printouts in external storage. Its name is printout-, then a date
		// with dashes, an underscore, six digits and .xps.
		File[] jobs = new File(Environment.getExternalStorageDirectory(), "printouts").listFiles();
		assertEquals("page one", new String(Files.readAllBytes(jobs[0].toPath()), "UTF-8"));
		assertTrue(jobs[0].getName().matches("printout-\\d{4}-\\d\\d-\\d\\d_\\d{6}\\.xps"));

		tap(offer, DialogInterface.BUTTON_POSITIVE); // no app here opens it
		assertEquals("No app found: No app on this device can open this document.", message((AlertDialog) dialog()));
	}

	@Test
	public void withoutStorageAPrintJobIsRefused() throws Exception {
		// External storage points at a path under the cache that was never created, so the job
		// cannot be saved and a refusal dialog is shown instead.
		ShadowEnvironment.setExternalStorageDirectory(new File(RuntimeEnvironment.getApplication().getCacheDir(), "unmounted/sdcard").toPath());
		remote(computer(false, "127.0.0.1", 0));
		peer.send("PRINT page one");
		AlertDialog refusal = (AlertDialog) dialog();
		assertEquals("Printing not available: Received print jobs are saved to this device's storage, which is not available."
				+ " Check the storage and try again.", message(refusal));
	}

	@Test
	public void soundFromTheComputerIsPlayedUntilTheSessionEnds() throws Exception {
		AtomicReference<byte[]> played = new AtomicReference<>();
		AtomicReference<AudioTrack> player = new AtomicReference<>();
		// The listener records the last track written to. It keeps the data only when that track
		// plays at 16000 Hz.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
			player.set(track);
			played.set(format.getSampleRate() == 16000 ? data : null);
		});
		ServerContact computer = computer(false, "127.0.0.1", 0);
		computer.setAudioPlayback(RDAudioPlayback.ON_CLIENT); // played on the phone
		remote(computer);
		// The line's last field must reach the track as the bytes 1, 0, -1, 127, played at 16000
		// Hz.
		peer.send("AUDIO 16000 1 16 0100ff7f");
		waitFor(() -> played.get() != null);
		assertArrayEquals(new byte[] { 1, 0, -1, 127 }, played.get());
		// Finishing and destroying the activity ends the session, and the track is left in
		// STATE_UNINITIALIZED.
		controller.get().finish();
		controller.pause().stop().destroy();
		waitFor(() -> player.get().getState() == AudioTrack.STATE_UNINITIALIZED);
	}
}
