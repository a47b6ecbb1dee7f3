/*
 * Robolectric test that the input-mode key on a connected remote view opens the gesture profile
 * dialog. Choosing the pen profile with the mouse circle turned off is saved on the contact, and
 * it changes how a one-finger drag reaches the computer. The dialog is found by its fragment tag
 * because it is shown through the support fragment manager.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.GestureProfileSetting;
import com.lantabex.android.jump.start.Fingers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureProfileSettingDialogTest extends RemoteViewTestSupport {

	@Test
	public void thePenProfileIsStoredAndMakesADragDrag() throws Exception {
		remote(computer(true, "127.0.0.1", 0));
		key("changeInputMode").performClick();
		idle(10);
		Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GestureProfileSetting")).getDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(ViewIds.gpPen).performClick();
		// This tap turns the circle off. The stored setting and the hidden cursor bottom below
		// confirm it.
		dialog.findViewById(ViewIds.showMouseCircle).performClick();
		dialog.findViewById(ViewIds.gpSave).performClick();
		idle(10);
		assertFalse(dialog.isShowing());

		GestureProfileSetting stored = ((GlobalApplicationData) screen.getApplication()).getConnectionData()
				.getContact(screen.getContact().getContactId()).getGestureProfileSetting();
		assertEquals(ViewIds.gpPen, stored.getProfileId());
		assertTrue(stored.isShowMousePointer()); // the pointer still shows
		assertFalse(stored.isShowMouseCircle()); // the circle does not
		assertFalse(screen.getRemoteDesktopView().getCursorView().isBottomShown());

		// One finger goes from view (100, 100) to (150, 150) with no hold. With the view's offset
		// of 352, 149 that is remote (452, 249) to (502, 299), so the pen profile sends a move and
		// a press at the down point.
		Fingers.gesture(screen, new float[][] { { 100, 100 } }, new float[][] { { 150, 150 } }, 0);
		assertEquals("MOUSE 452 249 0, MOUSE 452 249 33", lines("MOUSE", 2)); // pressed where the finger went down
		// Matching the whole line skips any move lines the drag sends between the press and the
		// release.
		assertEquals("MOUSE 502 299 65", line("MOUSE 502 299 65")); // released where it came up
	}
}
