/*
 * Carries a close reason and error code from a connection callback and, when run, hands both to
 * the manager's onClosed.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

final class ClosedRunnable implements Runnable {
	final XmppConnectCallbackWrapper wrapper;
	private final int reason;
	private final int error;

	ClosedRunnable(XmppConnectCallbackWrapper wrapper, int reason, int error) {
		this.wrapper = wrapper;
		this.reason = reason;
		this.error = error;
	}

	@Override
	public final void run() {
		this.wrapper.manager.onClosed(reason, error);
	}
}
