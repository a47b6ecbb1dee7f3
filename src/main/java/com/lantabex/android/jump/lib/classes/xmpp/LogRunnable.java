/*
 * Writes one connection log line to the app log when run. Outgoing text is prefixed "< " and
 * incoming "> ", so outgoing "ping" logs as "< ping".
 */
package com.lantabex.android.jump.lib.classes.xmpp;

import com.lantabex.android.jump.lib.util.AppLog;

final class LogRunnable implements Runnable {
	final XmppConnectCallbackWrapper wrapper;
	private final String text;
	private final int level;
	private final boolean outgoing;

	LogRunnable(XmppConnectCallbackWrapper wrapper, String text, int level, boolean outgoing) {
		this.wrapper = wrapper;
		this.text = text;
		this.level = level;
		this.outgoing = outgoing;
	}

	@Override
	public final void run() {
		AppLog.log(((outgoing) ? "< " : "> ") + text);
	}
}
