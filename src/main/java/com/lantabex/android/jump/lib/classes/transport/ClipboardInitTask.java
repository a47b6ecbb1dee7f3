/*
 * Posted by RDClipboardCallbackForwarder.ClipboardInitialized; it runs on the session's handler
 * and calls onClipboardInitialized.
 */
package com.lantabex.android.jump.lib.classes.transport;

final class ClipboardInitTask implements Runnable {
    final RDClipboardCallbackForwarder owner;

	ClipboardInitTask(RDClipboardCallbackForwarder that) {
		this.owner = that;
	}

	@Override
	public final void run() {
		this.owner.session.onClipboardInitialized();
	}
}
