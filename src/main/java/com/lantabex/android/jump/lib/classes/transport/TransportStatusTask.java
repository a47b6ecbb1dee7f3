/*
 * Reports a transport's status to the session on the handler; the transport id is read with GetID
 * when run executes, not when the callback arrived.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.TransportBase;

final class TransportStatusTask implements Runnable {
    final SessionUpdateForwarder owner;

	TransportStatusTask(SessionUpdateForwarder that, TransportBase transport_,
			int status_) {
		this.owner = that;
		transport = transport_;
		status = status_;
	}

	@Override
	public final void run() {
		this.owner.session.onTransportStatus(transport.GetID(), status);
	}

	final private TransportBase transport;
	final private int status;
}
