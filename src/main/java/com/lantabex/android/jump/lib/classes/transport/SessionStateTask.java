package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.SessionManager;
import com.lantabex.android.jump.lib.jni.classes.SessionState;

final class SessionStateTask implements Runnable {
    final SessionUpdateForwarder owner;

	SessionStateTask(SessionUpdateForwarder that, SessionManager manager_,
			SessionState state_, int _transportError, int _subError) {
		this.owner = that;
		manager = manager_;
		state = state_;
		transportError = _transportError;
		subError = _subError;
	}

	@Override
	public final void run() {
		// Uses the error codes captured when the callback fired, not values read at run time.
		this.owner.session.onSessionStateUpdated(state, transportError, subError);
	}

	final private SessionManager manager;
	final private SessionState state;
	final private int transportError;
	final private int subError;
}
