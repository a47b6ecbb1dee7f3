/*
 * Posted by ClipboardRemoteTextAvailable; on the session's handler it calls onRemoteTextAvailable,
 * carrying no data and with no caller waiting.
 */
package com.lantabex.android.jump.lib.classes.transport;

final class ClipboardRemoteAvailableTask implements Runnable {
    final RDClipboardCallbackForwarder owner;

	ClipboardRemoteAvailableTask(RDClipboardCallbackForwarder that) {
		this.owner = that;
	}

	@Override
	public final void run() {
		this.owner.session.onRemoteTextAvailable();
	}

}
