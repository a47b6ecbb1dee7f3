/*
 * Delivers a presence change to the manager's onStatusUpdate once the handler runs it: a Jid and
 * whether it is now signed on.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import com.lantabex.android.jump.lib.jni.classes.Jid;

final class StatusRunnable implements Runnable {
	final XmppConnectCallbackWrapper wrapper;
	private final Jid jid;
	private final boolean online;

	StatusRunnable(XmppConnectCallbackWrapper wrapper, Jid jid, boolean online) {
		this.wrapper = wrapper;
		this.jid = jid;
		this.online = online;
	}

	@Override
	public final void run() {
		this.wrapper.manager.onStatusUpdate(jid, online);
	}
}
