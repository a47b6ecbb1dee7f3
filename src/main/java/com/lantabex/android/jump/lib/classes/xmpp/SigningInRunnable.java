/*
 * When run, tells the manager that sign-in has started; the callback wrapper posts it.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

final class SigningInRunnable implements Runnable {
	final XmppConnectCallbackWrapper wrapper;

	SigningInRunnable(XmppConnectCallbackWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public final void run() {
		this.wrapper.manager.onSigningIn();
	}
}
