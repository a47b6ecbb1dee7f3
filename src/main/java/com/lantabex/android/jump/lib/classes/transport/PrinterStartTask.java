/*
 * Posted by FileSystemPrinterFileStartReceiving; on the session's handler it calls
 * onPrinterFileStartReceiving, and no caller waits for it.
 */
package com.lantabex.android.jump.lib.classes.transport;

final class PrinterStartTask implements Runnable {
    final RDFileSystemCallbackForwarder owner;

	PrinterStartTask(RDFileSystemCallbackForwarder that) {
		this.owner = that;
	}

	@Override
	public final void run() {
		this.owner.session.onPrinterFileStartReceiving();
	}
}
