package com.lantabex.android.jump.lib.activities;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import com.lantabex.android.jump.lib.ViewIds;
import com.lantabex.android.jump.lib.classes.ServerContact;
import com.lantabex.android.jump.peer.Peer;
import com.lantabex.android.jump.start.Fingers;
import com.lantabex.android.jump.start.Surfaces;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * A computer's remote view, up with its surface as a phone gives it one. The 1024x768 VNC screen
 * opens at 100% on the 320x470 view, centred: view point (100, 100) is remote point (452, 249).
 */
abstract class RemoteViewTestSupport extends SessionTestSupport {

	ServerController screen;

	ServerController remote(ServerContact computer, String... greeting) throws Exception {
		peer = new Peer(0, greeting.length == 0 ? new String[] { "READY" } : greeting);
		computer.setDirectTcpPort(peer.getPort());
		screen = open(computer);
		shown();
		line("SCREEN");
		return screen;
	}

	private void shown() {
		waitFor(() -> screen.getRemoteDesktopView() != null && screen.getRemoteDesktopView().getWidth() > 0);
		Surfaces.show(screen.getWindow().getDecorView());
	}

	/** The phone turns: the activity is made again from its saved state. */
	void rotate() {
		Bundle state = new Bundle();
		controller.pause().stop().saveInstanceState(state).destroy();
		controller = Robolectric.buildActivity(ServerController.class, screen.getIntent()).setup(state);
		screen = controller.get();
		shown();
	}

	/** A finger on the view at x y for held ms. */
	void touch(float x, float y, long held) {
		float[][] at = { { x, y } };
		Fingers.gesture(screen, at, at, held);
	}

	static void idle(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** ms go by, on the phone's clock and the real one (the remote view animates on both). */
	static void pass(long ms) {
		long end = System.currentTimeMillis() + ms;
		waitFor(() -> System.currentTimeMillis() >= end);
	}

	/** The function key with this tag (res/xml/layout.xml). */
	View key(String tag) {
		return screen.findViewById(ViewIds.kbd).findViewWithTag(tag);
	}

	/** The next n lines the peer received that start with prefix, joined by ", ". */
	String lines(String prefix, int n) {
		StringBuilder s = new StringBuilder(line(prefix));
		for (int i = 1; i < n; i++) {
			s.append(", ").append(line(prefix));
		}
		return s.toString();
	}
}
