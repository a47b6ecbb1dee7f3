/*
 * Hands the text given to ClipboardRemoteText to the session's setRemoteText on the handler; the
 * native caller does not wait.
 */
package com.lantabex.android.jump.lib.classes.transport;

final class ClipboardRemoteTextTask implements Runnable {
    final RDClipboardCallbackForwarder owner;

	ClipboardRemoteTextTask(RDClipboardCallbackForwarder that, String s) {
		this.owner = that;
		this.text = s;
	}

	@Override
	public final void run() {
		this.owner.session.setRemoteText(text);
	}

	final private String text;
}
