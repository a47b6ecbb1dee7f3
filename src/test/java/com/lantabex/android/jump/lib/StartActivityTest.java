/*
 * Checks under Robolectric that starting the free edition's start activity forwards to the contact
 * list and finishes itself. The contact list is then built from the intent that was passed on.
 */
package com.lantabex.android.jump.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantabex.android.jump.free.JumpFreeGlobalApplicationData;
import com.lantabex.android.jump.lib.activities.DisplayContactList;
import com.lantabex.android.jump.lib.jni.classes.jni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void startOpensTheContactListInTheFreeEdition() {
		// The test application must be the free edition's class, so the free edition's start path
		// is the one under test.
		assertTrue(RuntimeEnvironment.getApplication() instanceof JumpFreeGlobalApplicationData);
		assertEquals(1, jni.BaseTraceEnabled());
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(DisplayContactList.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
		// Running the contact list through setup with the forwarded intent shows that this intent
		// is enough to open it.
		Robolectric.buildActivity(DisplayContactList.class, next).setup();
	}
}
