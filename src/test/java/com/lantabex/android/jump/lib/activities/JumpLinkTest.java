/*
 * Robolectric test that the free edition refuses to open a computer from a jump link. A VIEW
 * intent with a jump URI, aimed at ServerController, shows a refusal dialog as the first dialog.
 * The connection screen's host label stays "NaN" instead of showing any address from the link.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.lantabex.android.jump.lib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JumpLinkTest extends SessionTestSupport {

	@Test
	public void theFreeEditionRefusesALink() throws Exception {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jump://127.0.0.1:5900?protocol=vnc"))
				.setClass(RuntimeEnvironment.getApplication(), ServerController.class);
		controller = Robolectric.buildActivity(ServerController.class, link).setup();

		// The refusal is the first dialog shown since the activity was set up.
		AlertDialog refused = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Links not available: The free version can't open computers from links. Please upgrade to the full version.",
				message(refused));
		assertEquals("NaN", text(controller.get(), ViewIds.txtConnectionScreenHost));
	}
}
