package com.lantabex.android.jump.lib.classes.transport;

final class ClipboardLocalTextTask implements Runnable {
    final RDClipboardCallbackForwarder owner;

	ClipboardLocalTextTask(RDClipboardCallbackForwarder that) {
		this.owner = that;
	}

    @Override
    public final void run() {
		// Stores the session's local text in the forwarder field that ClipboardLocalText copies
		// out.
		this.owner.localText = this.owner.session.getLocalText();
    }
}
