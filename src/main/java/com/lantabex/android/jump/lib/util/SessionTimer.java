package com.lantabex.android.jump.lib.util;

import android.os.Handler;

import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.activities.ServerController;

/**
 * Time limit of a free edition session; ServerController starts it once connected when
 * GlobalApplicationData.isEncryptionRequired() is set. The limit is the edition's
 * GlobalApplicationData.getIdleTimeout() in ms, and a value of 0 or less sets none. When the
 * limit runs out, the disconnect warning (dialog 52) is shown and the session is disconnected.
 */
public class SessionTimer {
	private static final int DISCONNECT_WARNING_DIALOG = 52;

	private final ServerController controller;
	private final Handler handler = new Handler();
	private final Runnable limitReached = new LimitReached();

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

	/** Drops the pending limit, as when the user disconnects first. */
	public void stop() {
		handler.removeCallbacks(limitReached);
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
			controller.getSession().disconnect();
		}
	}
}
