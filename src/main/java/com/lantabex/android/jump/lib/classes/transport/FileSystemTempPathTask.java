/*
 * Follows the same pattern as FileSystemPersistentPathTask but takes no input: it puts the
 * session's temp file path into slot 0 and signals FileSystemGetTempFilePathWithPathSetter, which
 * treats null as failure.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.util.CompletionLatch;

final class FileSystemTempPathTask implements Runnable {
    final RDFileSystemCallbackForwarder owner;

	FileSystemTempPathTask(RDFileSystemCallbackForwarder that, String[] result_,
			CompletionLatch latch_) {
		this.owner = that;
		paths = result_;
		latch = latch_;
	}

	@Override
	public final void run() {
		paths[0] = this.owner.session.getTempFilePath();
		latch.signal();
	}

	final private String[] paths;
	final private CompletionLatch latch;
}
