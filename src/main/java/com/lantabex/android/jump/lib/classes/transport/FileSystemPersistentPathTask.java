/*
 * Resolves a path through the session on the handler, writes the answer into slot 0 of the
 * caller's one-element array, then signals the latch.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.util.CompletionLatch;

final class FileSystemPersistentPathTask implements Runnable {
    final RDFileSystemCallbackForwarder owner;

	FileSystemPersistentPathTask(RDFileSystemCallbackForwarder that,
			String[] result_, String path_, CompletionLatch latch_) {
		this.owner = that;
		paths = result_;
		path = path_;
		latch = latch_;
	}

	@Override
	public final void run() {
		// A null answer is stored as is; FileSystemGetPersistentStoragePathWithPathSetter treats
		// it as failure and returns false.
		paths[0] = this.owner.session.resolvePath(path);
		latch.signal();
	}

	final private String[] paths;
	final private String path;
	final private CompletionLatch latch;
}
