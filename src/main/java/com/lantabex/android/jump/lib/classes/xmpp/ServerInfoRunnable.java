/*
 * Holds a sender address and the table of server properties built by the callback wrapper, and
 * passes both to the manager's onServerInfo when run.
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import java.util.Hashtable;

final class ServerInfoRunnable implements Runnable {
	final XmppConnectCallbackWrapper wrapper;
	private final String jid;
	private final Hashtable<String, String> info;

	ServerInfoRunnable(XmppConnectCallbackWrapper wrapper, String jid, Hashtable<String, String> info) {
		this.wrapper = wrapper;
		this.jid = jid;
		this.info = info;
	}

	@Override
	public final void run() {
		this.wrapper.manager.onServerInfo(jid, info);
	}
}
