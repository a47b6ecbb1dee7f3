/*
 * Robolectric test of the rating prompt. Recorded sessions make the contact list schedule the
 * prompt about five days ahead in the "rate.ndt" preference. Once that time has passed, each
 * resume of the list shows a dialog, and each of its three answers either reschedules the prompt
 * or turns it off.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.classes.RatePrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

	/**
	 * 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms.
	 */
	private static final long FIVE_DAYS = 5L * 24 * 60 * 60 * 1000;

	@Test
	public void afterFiveGoodSessionsAndFiveDaysTheListAsksForARating() {
		GlobalApplicationData app = (GlobalApplicationData) RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getPreferences().getPreferences();
		RatePrompt sessions = new RatePrompt(app, app.getPreferences());
		for (int i = 0; i < 5; i++) {
			sessions.recordSession(0, 121000);
		}
		ActivityController<DisplayContactList> list = Robolectric.buildActivity(DisplayContactList.class).setup();
		// The schedule is written when the list starts up, and it must fall within one minute of
		// now plus five days.
		long scheduled = prefs.getLong("rate.ndt", -1);
		assertTrue(Math.abs(scheduled - System.currentTimeMillis() - FIVE_DAYS) < 60000);
		String[] answers = { "Remind me later", "Never", "Yes, Rate it" };
		int[] buttons = { AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE };
		for (int i = 0; i < answers.length; i++) {
			// Moving the schedule 1 ms into the past makes the next resume show the prompt. Doing
			// this on every pass lets all three buttons be tried, even after Never.
			prefs.edit().putLong("rate.ndt", System.currentTimeMillis() - 1).commit();
			list.pause().resume();
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(answers[i], rate.getButton(buttons[i]).getText().toString());
			rate.getButton(buttons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			long next = prefs.getLong("rate.ndt", -1);
			// Remind me later pushes the time five days ahead again. Never and Yes both store
			// Long.MAX_VALUE, a time that is never reached.
			assertTrue(answers[i], i == 0 ? Math.abs(next - System.currentTimeMillis() - FIVE_DAYS) < 60000 : next == Long.MAX_VALUE);
		}
		// The Yes answer started the store page for the app.
		Intent store = shadowOf(list.get()).getNextStartedActivity();
		assertEquals("market://details?id=com.lantabex.android.jump", store.getDataString());
	}
}
