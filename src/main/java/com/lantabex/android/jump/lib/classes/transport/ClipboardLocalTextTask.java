/*
 * Fetches the session's local clipboard text on the handler and stores it in the owner's
 * localText, before signalling, so the waiting ClipboardLocalText reads the new value.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.util.CompletionLatch;

final class ClipboardLocalTextTask implements Runnable {
    final RDClipboardCallbackForwarder owner;

	ClipboardLocalTextTask(RDClipboardCallbackForwarder that, CompletionLatch latch_) {
		this.owner = that;
		latch = latch_;
	}

    @Override
    public final void run() {
		this.owner.localText = this.owner.session.getLocalText();
		latch.signal();
    }

	final private CompletionLatch latch;
}
