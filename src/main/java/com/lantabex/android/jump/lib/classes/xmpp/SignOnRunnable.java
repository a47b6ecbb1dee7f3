/*
 * When run, tells the manager that sign-in finished; the callback wrapper posts it.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

final class SignOnRunnable implements Runnable {
	final XmppConnectCallbackWrapper wrapper;

	SignOnRunnable(XmppConnectCallbackWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public final void run() {
		this.wrapper.manager.onSignedIn();
	}
}
