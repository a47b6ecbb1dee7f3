/*
 * Robolectric test that connecting to a computer whose peer answers "READY 640 480" opens its
 * remote screen. The connection screen shows the computer's name, the client sends HELLO and then
 * SCREEN, and the status reads connected. The remote view shares the session whose 640-wide bitmap
 * it draws.
 */
package com.lantabex.android.jump.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.peer.Peer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerControllerConnectTest extends SessionTestSupport {

	@Test
	public void aComputerOpensOnItsRemoteScreen() throws Exception {
		peer = new Peer(0, "READY 640 480");
		ServerController screen = open(computer(true, "127.0.0.1", peer.getPort()));
		assertEquals("Office", text(screen, ViewIds.txtConnectionScreenHost));
		// The host label uses the layout's size, compared in pixels within half a unit.
		assertEquals(32, ((TextView) screen.findViewById(ViewIds.txtConnectionScreenHost)).getTextSize(), 0.5f); // the layout's 32sp

		assertEquals("HELLO VNC 0 0 24", line("HELLO"));
		assertEquals("SCREEN 640 480 24", line("SCREEN"));
		assertEquals("connected", text(screen, ViewIds.txtConnectingScreenStatus));
		waitFor(() -> screen.getRemoteDesktopView() != null);
		Bitmap remote = screen.getSession().getBitmap();
		// The view draws from the same session object, not a copy of it.
		assertSame(screen.getSession(), screen.getRemoteDesktopView().getSession());
		assertEquals(640, remote.getWidth());
		assertEquals(0xff3a6ea5, remote.getPixel(320, 240));
	}
}
