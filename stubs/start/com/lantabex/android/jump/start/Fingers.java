/*
 * Part of the stand-in for the phone (see Start): fingers and a mouse on the screen, as the touch
 * screen and the mouse deliver them to the activity, with the phone's clock running between
 * events. Start's touch, drag, fingers, pinch and mouse actions use it, and so may a test.
 */
package com.lantabex.android.jump.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Arrays;

public final class Fingers {

	private Fingers() {
	}

	/**
	 * Fingers go down one by one at from, stay held ms, move to to in 10 steps and lift, 10 ms
	 * apart; the clock then runs on 100 ms, so a second tap makes a double tap.
	 */
	public static void gesture(Activity screen, float[][] from, float[][] to, long held) {
		long down = SystemClock.uptimeMillis();
		for (int k = 1; k <= from.length; k++) {
			touch(screen, motion(down, k == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN | (k - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT, Arrays.copyOf(from, k), -1), 10);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
		for (int i = 1; i <= 10 && !Arrays.deepEquals(from, to); i++) {
			float[][] at = new float[from.length][];
			for (int k = 0; k < at.length; k++) {
				at[k] = new float[] { from[k][0] + (to[k][0] - from[k][0]) * i / 10, from[k][1] + (to[k][1] - from[k][1]) * i / 10 };
			}
			touch(screen, motion(down, MotionEvent.ACTION_MOVE, at, -1), 10);
		}
		for (int k = to.length; k >= 1; k--) {
			touch(screen, motion(down, k == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP | (k - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT, Arrays.copyOf(to, k), -1), k == 1 ? 100 : 10);
		}
	}

	/** The mouse pointer moves to x y, then clicks button (a MotionEvent.BUTTON_*) if not 0. */
	public static void mouse(Activity screen, float x, float y, int button) {
		float[][] at = { { x, y } };
		long down = SystemClock.uptimeMillis();
		screen.dispatchGenericMotionEvent(motion(down, MotionEvent.ACTION_HOVER_MOVE, at, 0));
		if (button != 0) {
			touch(screen, motion(down, MotionEvent.ACTION_DOWN, at, button), 10);
			touch(screen, motion(down, MotionEvent.ACTION_UP, at, 0), 10);
		}
	}

	/** One touch event of the gesture that went down at down, with a finger at each point of at. */
	public static void touch(Activity screen, long down, int action, float[][] at) {
		touch(screen, motion(down, action, at, -1), 10);
	}

	private static void touch(Activity screen, MotionEvent event, long then) {
		screen.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(then));
	}

	/** Fingers' event with buttons -1, else the mouse's with those buttons down. */
	private static MotionEvent motion(long down, int action, float[][] at, int buttons) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[at.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[at.length];
		for (int k = 0; k < at.length; k++) {
			ids[k] = new MotionEvent.PointerProperties();
			ids[k].id = k;
			ids[k].toolType = buttons >= 0 ? MotionEvent.TOOL_TYPE_MOUSE : MotionEvent.TOOL_TYPE_FINGER;
			coords[k] = new MotionEvent.PointerCoords();
			coords[k].x = at[k][0];
			coords[k].y = at[k][1];
		}
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.length, ids, coords, 0, Math.max(buttons, 0), 1, 1, 0, 0,
				buttons >= 0 ? InputDevice.SOURCE_MOUSE : InputDevice.SOURCE_TOUCHSCREEN, 0);
	}
}
