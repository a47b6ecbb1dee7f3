/*
 * Checks the update offer on the contact list. An HttpServer on loopback answers /update with a
 * JSON version and download URL and counts the requests it gets, and a system property points the
 * app's update URL at it. The test pauses and resumes the list to trigger checks, and moves the
 * stored last-check time back past UpdateChecker.CHECK_INTERVAL_MS to allow a second check.
 * Accepting the offer must open the download URL in a VIEW intent.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lantabex.android.jump.lib.classes.UpdateChecker;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

	private static final String URL_SETTING = "com.lantabex.android.jump.updateUrl";
	/**
	 * Atomic because the handler runs on the server's thread while the test reads the count; it is
	 * static, so the count covers the whole class.
	 */
	private static final AtomicInteger checks = new AtomicInteger();
	private static HttpServer server;

	/** The update server, on loopback; the app is created after this, with the setting pointing here. */
	@BeforeClass
	public static void serveUpdate() throws Exception {
		// Port 0 picks a free port; a backlog of 0 leaves the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/update", exchange -> {
			checks.incrementAndGet();
			byte[] body = "{\"version\": \"2.0\", \"download-url\": \"http://127.0.0.1/jump-2.0.apk\"}".getBytes("UTF-8");
			// The exact body length is sent, so the client reads a fixed-length response.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty(URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/update");
	}

	@AfterClass
	public static void stopServer() {
		// Clearing the property keeps later test classes from reaching a server that is stopped.
		System.clearProperty(URL_SETTING);
		server.stop(0);
	}

	/** Runs the main looper until the update offer shows, for at most five seconds. */
	private static AlertDialog offer() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			// Idling before each look delivers any result the check thread has posted; the message
			// prefix tells the offer apart from other dialogs.
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
					&& shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("An update")) {
				return (AlertDialog) ShadowDialog.getLatestDialog();
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no update offer");
	}

	@Test
	public void aNewerVersionIsOfferedAtMostEveryFourHours() throws Exception {
		ActivityController<DisplayContactList> list = Robolectric.buildActivity(DisplayContactList.class).setup();
		AlertDialog update = offer();
		assertEquals("An update (v2.0) is available. Would you like to update now?", shadowOf(update).getMessage().toString());
		update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(update.isShowing());
		// A resume within the interval must not send a request; the 200 ms sleep gives any such
		// request time to arrive before the count is read.
		list.pause().resume();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, checks.get());
		// Sets the last check to the interval plus one second ago, so the next resume is due for a
		// check. commit writes the value synchronously, before the resume reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences(UpdateChecker.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putLong(UpdateChecker.LAST_CHECK_KEY, System.currentTimeMillis() - UpdateChecker.CHECK_INTERVAL_MS - 1000).commit();
		list.pause().resume();
		offer().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(list.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1/jump-2.0.apk", download.getDataString());
		// Exactly two requests: the first start and the resume after the interval.
		assertEquals(2, checks.get());
	}
}
