/*
 * Robolectric tests that touches on a connected remote view reach the computer as MOUSE lines. The
 * view-to-remote offset is (352, 149), so view (100, 100) is remote (452, 249). The first test
 * goes through taps, a double tap, a long press, a mouse click, a two-finger scroll, a pinch and a
 * three-finger tap. The second test checks that a drag holds the button until its last finger
 * lifts and that clicks behave normally afterwards.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.lantabex.android.jump.start.Fingers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteViewTouchTest extends RemoteViewTestSupport {

	@Test
	public void gesturesReachTheComputerAsMouseEvents() throws Exception {
		remote(computer(true, "127.0.0.1", 0));
		touch(100, 100, 0);
		pass(300);
		assertEquals("MOUSE 452 249 33, MOUSE 452 249 65", lines("MOUSE", 2)); // left down, up
		// Two quick taps at view (150, 150) give two full clicks at remote (502, 299).
		touch(150, 150, 0);
		touch(150, 150, 0);
		pass(300);
		assertEquals("MOUSE 502 299 33, MOUSE 502 299 65, MOUSE 502 299 33, MOUSE 502 299 65", lines("MOUSE", 4));
		// Held for 1000 ms, the touch at view (100, 200) becomes a right click at remote (452,
		// 349).
		touch(100, 200, 1000);
		pass(300);
		assertEquals("MOUSE 452 349 34, MOUSE 452 349 66", lines("MOUSE", 2)); // right down, up
		Fingers.mouse(screen, 70, 80, MotionEvent.BUTTON_PRIMARY); // the pointer moves there, then clicks
		// The mouse at view (70, 80) maps to remote (422, 229).
		assertEquals("MOUSE 422 229 0, MOUSE 422 229 33, MOUSE 422 229 65", lines("MOUSE", 3));
		Fingers.gesture(screen, new float[][] { { 100, 300 }, { 160, 300 } }, new float[][] { { 100, 200 }, { 160, 200 } }, 0);
		assertEquals("MOUSE 452 439 0, MOUSE 452 439 8", lines("MOUSE", 2)); // the wheel, up
		// Spreading two fingers apart zooms the view to 2x.
		Fingers.gesture(screen, new float[][] { { 100, 200 }, { 150, 200 } }, new float[][] { { 100, 200 }, { 350, 200 } }, 0);
		assertEquals(2.0f, screen.getRemoteDesktopView().getZoomController().getZoom(), 0.01f);

		// Three fingers tapped together open the soft keyboard, which is checked after 300 ms.
		Fingers.gesture(screen, new float[][] { { 50, 50 }, { 110, 50 }, { 170, 50 } }, new float[][] { { 50, 50 }, { 110, 50 }, { 170, 50 } }, 0);
		pass(300);
		assertTrue(shadowOf((InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
	}

	@Test
	public void aDragLetsGoOnlyWhenItsLastFingerLifts() throws Exception {
		remote(computer(true, "127.0.0.1", 0));
		Fingers.mouse(screen, 100, 100, 0); // with the mouse pointer shown, a long press drags
		assertEquals("MOUSE 452 249 0", line("MOUSE"));
		long down = SystemClock.uptimeMillis();
		float[][] one = { { 100, 100 } }, moved = { { 120, 100 } }, two = { { 120, 100 }, { 200, 200 } };
		// Touches are sent one at a time with the same down time so they form one gesture. Holding
		// the first finger for 1000 ms on the looper clock starts the drag with a press.
		Fingers.touch(screen, down, MotionEvent.ACTION_DOWN, one);
		idle(1000);
		assertEquals("MOUSE 452 249 33", line("MOUSE"));
		Fingers.touch(screen, down, MotionEvent.ACTION_MOVE, moved);
		// Pointer index 1, shifted into the action, marks the second finger going down and then
		// coming up.
		Fingers.touch(screen, down, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, two);
		Fingers.touch(screen, down, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, two);
		Fingers.touch(screen, down, MotionEvent.ACTION_UP, moved);
		// The release comes where the first finger ended: 120 + 352 = 472.
		assertEquals("MOUSE 472 249 65", line("MOUSE 472 249 65")); // a second finger's touch kept the button down till now
		pass(300);
		touch(150, 150, 0);
		touch(150, 150, 0);
		assertEquals("MOUSE 502 299 33, MOUSE 502 299 65, MOUSE 502 299 33, MOUSE 502 299 65", lines("MOUSE", 4)); // a double click, as before the drag
	}
}
