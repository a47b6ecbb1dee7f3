/*
 * Carries a session-state change, with the transport id and error code that SessionUpdateForwarder
 * read, to the session's handler, where run passes them to onSessionStateUpdated. Both are plain
 * ints, copied before the task is posted.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.SessionManager;
import com.lantabex.android.jump.lib.jni.classes.SessionState;

final class SessionStateTask implements Runnable {
    final SessionUpdateForwarder owner;

	SessionStateTask(SessionUpdateForwarder that, SessionManager manager_,
			SessionState state_, int _transportId, int _transportError) {
		this.owner = that;
		manager = manager_;
		state = state_;
		transportId = _transportId;
		transportError = _transportError;
	}

	@Override
	public final void run() {
		this.owner.session.onSessionStateUpdated(state, transportId, transportError);
	}

	final private SessionManager manager;
	final private SessionState state;
	final private int transportId;
	final private int transportError;
}
