/*
 * Checks the usage tips screen. openTips reaches it through the Tips row of the global settings by
 * starting the intent that settings recorded, and click taps a view, runs the looper and returns
 * the title then shown. The tests step through the tips in both directions and across both ends,
 * turn off showing tips next time, close the screen by button or by an outside touch, play the
 * gesture video, and see the tips open by themselves after a session connects.
 */
package com.lantabex.android.jump.lib.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.peer.Peer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageTipsActivityTest extends SessionTestSupport {

	/** Opens the tips from the settings' Tips row. */
	private static UsageTipsActivity openTips() {
		GlobalSettingsList settings = Robolectric.buildActivity(GlobalSettingsList.class).setup().get();
		// The row is found by its label through GlobalSettingsListTest's tap helper.
		GlobalSettingsListTest.tap((ListView) settings.findViewById(ViewIds.settingsList), "Tips");
		// Starting the tips with the intent that settings recorded keeps whatever extras settings
		// put on it.
		return Robolectric.buildActivity(UsageTipsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
	}

	private static String click(UsageTipsActivity tips, int id) {
		tips.findViewById(id).performClick();
		// Idling lets the click handler update the views before the title is read.
		shadowOf(getMainLooper()).idle();
		return text(tips, ViewIds.tipTitle);
	}

	@Test
	public void theTipsRowShowsTipsThatWrapAround() {
		UsageTipsActivity tips = openTips();
		assertEquals("Click and double-click", text(tips, ViewIds.tipTitle));
		// From the first tip, next gives the second; previous twice then goes back to the first
		// and wraps to the last, "Gesture tutorial"; next from the last wraps to the first.
		assertEquals("Right-click", click(tips, ViewIds.tipNextBtn));
		click(tips, ViewIds.tipPrevBtn);
		assertEquals("Gesture tutorial", click(tips, ViewIds.tipPrevBtn));
		assertEquals("Click and double-click", click(tips, ViewIds.tipNextBtn));
		CheckBox showNextTime = tips.findViewById(ViewIds.tipShowNextTime);
		assertTrue(showNextTime.isChecked());
		showNextTime.performClick();
		// Unchecking the box is saved to the preferences at once, not on close.
		assertFalse(((GlobalApplicationData) RuntimeEnvironment.getApplication()).getPreferences().isShowUsageTip());
		click(tips, ViewIds.tipClose);
		assertTrue(tips.isFinishing());
		UsageTipsActivity again = openTips();
		// A touch at (5000, 5000), away from the tips' content, must also finish the screen.
		again.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5000, 5000, 0));
		assertTrue(again.isFinishing());
	}

	@Test
	public void aTipsVideoPlaysInVideoMode() {
		UsageTipsActivity tips = openTips();
		// Previous from the first tip wraps to the gesture tutorial, which has the play button.
		click(tips, ViewIds.tipPrevBtn);
		click(tips, ViewIds.tipPlayBtn);
		Intent video = shadowOf(tips).getNextStartedActivity();
		assertEquals("video_jump_gesture_tutorial", video.getStringExtra(UsageTipsActivity.VIDEO_URI_KEY));
		// The intent with the video extra opens the same activity in video mode: the video is
		// shown, the body is hidden and the orientation is landscape.
		UsageTipsActivity player = Robolectric.buildActivity(UsageTipsActivity.class, video).setup().get();
		assertEquals(View.VISIBLE, player.findViewById(ViewIds.tipVideo).getVisibility());
		assertEquals(View.GONE, player.findViewById(ViewIds.tipBody).getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
	}

	@Test
	public void tipsOpenAfterConnecting() throws Exception {
		peer = new Peer(0, "READY 640 480");
		ServerController screen = open(computer(true, "127.0.0.1", peer.getPort()));
		line("SCREEN");
		// The status text reading "connected" marks the point from which the tips are due.
		waitFor(() -> "connected".equals(text(screen, ViewIds.txtConnectingScreenStatus)));
		// Four seconds of looper clock lets the delayed start of the tips run, so the delay must
		// be shorter than that.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent tips = shadowOf(screen).getNextStartedActivity();
		assertEquals(UsageTipsActivity.class.getName(), tips.getComponent().getClassName());
	}
}
