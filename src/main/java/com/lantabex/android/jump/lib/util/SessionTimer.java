package com.lantabex.android.jump.lib.util;

import android.os.Handler;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.activities.ServerController;

/**
 * Time limit of a free edition session; ServerController starts it once connected when
 * GlobalApplicationData.isEncryptionRequired() is set. The limit is the edition's
 * GlobalApplicationData.getIdleTimeout() in ms, and a value of 0 or less sets none. When the
 * limit runs out, the disconnect warning (dialog 52) is shown, and the session is disconnected
 * WARNING_TIME ms later.
 */
public class SessionTimer {
	private static final int DISCONNECT_WARNING_DIALOG = 52;
	private static final long WARNING_TIME = 10000L;

	private final ServerController controller;
	private final Handler handler = new Handler();
	private final Runnable limitReached = new LimitReached();
	private final Runnable disconnect = new Disconnect();

	public SessionTimer(ServerController controller) {
		this.controller = controller;
	}

	/** Starts counting the limit from now. */
	public void start() {
		long limit = ((GlobalApplicationData) controller.getApplication()).getIdleTimeout();
		if (limit > 0) {
			handler.postDelayed(limitReached, limit);
		}
	}

	/** Drops the pending limit and disconnect, as when the user disconnects first. */
	public void stop() {
		handler.removeCallbacks(limitReached);
		handler.removeCallbacks(disconnect);
	}

	private final class LimitReached implements Runnable {
		@Override
		public void run() {
			// A finishing controller has already released its session.
			if (controller.isFinishing()) {
				return;
			}
			// After a rotation this controller's window is gone and a new controller shows the
			// same session: the warning is then skipped, but the session is still disconnected.
			if (controller.getWindow().getDecorView().getWindowToken() != null) {
				controller.showDialog(DISCONNECT_WARNING_DIALOG);
			}
			handler.postDelayed(disconnect, WARNING_TIME);
		}
	}

	private final class Disconnect implements Runnable {
		@Override
		public void run() {
			if (!controller.isFinishing()) {
				controller.getSession().disconnect();
			}
		}
	}
}
