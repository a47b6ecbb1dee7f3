/*
 * Robolectric tests of keyboard input on a connected remote view, checked as the KEY lines the
 * peer receives. They cover text typed into the input field, hardware keys, the function key row
 * with its modifier keys, the zoom key and the autocomplete toggle. Each test connects through
 * remote() first. press() sends a hardware key's down and up events through the window's decor
 * view, so the activity's own key handling receives them, and then advances the looper clock by 10
 * ms.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.inputs.KeyboardInput;
import com.lantabex.android.jump.lib.views.BitmapPanZoomController;
import com.lantabex.android.jump.start.Fingers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteViewKeysTest extends RemoteViewTestSupport {

	/** A hardware key pressed and released, as the window delivers it. */
	void press(int code) {
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			screen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, code));
		}
		idle(10);
	}

	@Test
	public void typedTextAndKeysReachTheComputer() throws Exception {
		remote(computer(true, "127.0.0.1", 0));
		KeyboardInput input = screen.getKeyboardInput();
		input.append("hi"); // as the soft keyboard commits it
		// Each typed character arrives as one line ending in 3. Hardware keys, further down,
		// arrive as a down line ending in 1 and an up line ending in 2.
		assertEquals("KEY 104 3, KEY 105 3", lines("KEY", 2));
		input.getText().replace(1, 2, "o"); // corrected to "ho"
		// Replacing one character sends two lines, not the whole text again.
		assertEquals("KEY 65288 3, KEY 111 3", lines("KEY", 2));
		input.append("\n");
		assertEquals("KEY 65293 3", line("KEY")); // Return, then the field is cleared
		// The field is cleared by posted work, so the looper must run before the text is checked.
		idle(10);
		assertEquals("", input.getText().toString());
		press(KeyEvent.KEYCODE_F5);
		press(KeyEvent.KEYCODE_ESCAPE);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("KEY 65474 1, KEY 65474 2, KEY 65307 1, KEY 65307 2, KEY 65361 1, KEY 65361 2", lines("KEY", 6));
	}

	@Test
	public void theFunctionKeyRowSendsKeysAndKeepsItsModifiers() throws Exception {
		remote(computer(true, "127.0.0.1", 0));
		View row = screen.findViewById(ViewIds.kbd);
		press(KeyEvent.KEYCODE_MENU);
		// pass is used rather than idle because the row's slide runs on both the looper clock and
		// the real clock.
		pass(400); // the row slides away
		assertEquals(View.GONE, row.getVisibility());
		press(KeyEvent.KEYCODE_MENU);
		// Showing the row again takes effect at once, with no wait.
		assertEquals(View.VISIBLE, row.getVisibility());

		key("RDK_Ctrl_L").performClick(); // once: held for the next key
		key("RDK_F4").performClick();
		// A single tap on Ctrl wraps only the next key: Ctrl down, then F4, then Ctrl up.
		assertEquals("KEY 65507 1, KEY 65473 3, KEY 65507 2", lines("KEY", 3));
		key("RDK_Alt_L").performClick();
		key("RDK_Alt_L").performClick(); // twice: locked
		// Two taps lock Alt, so only its down line is sent and it stays down across later keys.
		assertEquals("KEY 65513 1", line("KEY"));
		// The lock survives the activity being rebuilt from saved state. Escape goes out with Alt
		// still down, and the third tap sends Alt's up line.
		rotate();
		key("RDK_Escape").performClick();
		key("RDK_Alt_L").performClick(); // three times: released
		assertEquals("KEY 65307 3, KEY 65513 2", lines("KEY", 2));

		View tab = key("RDK_Tab");
		int[] at = new int[2];
		tab.getLocationInWindow(at);
		float[][] finger = { { at[0] + 10, at[1] + 10 } };
		// Held for 1250 ms, the key repeats at 350, 900, 1000, 1100 and 1200 ms, which is five
		// lines in all.
		Fingers.gesture(screen, finger, finger, 1250); // held: at 350, 900, then every 100 ms
		assertEquals("KEY 65289 3, KEY 65289 3, KEY 65289 3, KEY 65289 3, KEY 65289 3", lines("KEY", 5));
		// The next KEY line is Escape, which shows the repeat stopped when the finger lifted.
		key("RDK_Escape").performClick(); // and no more
		assertEquals("KEY 65307 3", line("KEY"));
	}

	@Test
	public void jumpZoomSwitchesBetweenFullSizeAndFit() throws Exception {
		remote(computer(true, "127.0.0.1", 0));
		BitmapPanZoomController zoom = screen.getRemoteDesktopView().getZoomController();
		assertEquals(1.0f, zoom.getZoom(), 0.001f);
		key("jumpZoom").performClick();
		// The zoom animates, so the test polls until it reaches the fit scale rather than checking
		// at once.
		waitFor(() -> zoom.getZoom() == zoom.getFitScale());
		press(KeyEvent.KEYCODE_SEARCH);
		waitFor(() -> zoom.getZoom() == 1.0f);
	}

	@Test
	public void autocompleteIsSwitchedStoredAndFadesItsBox() throws Exception {
		remote(computer(true, "127.0.0.1", 0));
		KeyboardInput input = screen.getKeyboardInput();
		key("autoCompleteToggle").performClick();
		assertEquals("Autocomplete on", ShadowToast.getTextOfLatestToast());
		assertTrue(input.isAutoCompleteEnabled());
		GlobalApplicationData app = (GlobalApplicationData) screen.getApplication();
		// The toggle is saved on the contact's gesture profile as its secure-input flag.
		assertTrue(app.getConnectionData().getContact(screen.getContact().getContactId()).getGestureProfileSetting().isSecureInput());

		input.append("ok");
		touch(100, 100, 0); // a click sends the pending text and empties the box, which fades out on its timer
		waitFor(() -> input.getAlpha() == 0f);
		input.append("go"); // and shows again for new text
		// When it shows again, the box is fully opaque and full width.
		waitFor(() -> input.getAlpha() == 1f && input.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT);

		key("autoCompleteToggle").performClick();
		assertEquals("Autocomplete off", ShadowToast.getTextOfLatestToast());
		// Turning autocomplete off clears the same stored flag.
		assertFalse(app.getConnectionData().getContact(screen.getContact().getContactId()).getGestureProfileSetting().isSecureInput());
	}
}
