/*
 * Posted by FileSystemPrinterFileReceived; on the handler it passes the file name to
 * onPrinterFileReceived. The file type is stored, but run passes only the name.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.RDFileType;

final class PrinterFileTask implements Runnable {
    final RDFileSystemCallbackForwarder owner;

	PrinterFileTask(RDFileSystemCallbackForwarder that, String fileName_,
			RDFileType type_) {
		this.owner = that;
		fileName = fileName_;
		type = type_;
	}

	@Override
	public final void run() {
		this.owner.session.onPrinterFileReceived(fileName);
	}

	final private String fileName;
	final private RDFileType type;
}
