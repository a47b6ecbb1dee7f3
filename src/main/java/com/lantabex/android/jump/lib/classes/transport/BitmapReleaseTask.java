/*
 * Runnable posted by RDClientCallbackForwarder.BitmapBufferRelease that calls releaseBitmapBuffer
 * on the session's handler; unlike BitmapInitTask, no latch is involved, so the native caller does
 * not wait for the release.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.BitmapBuffer;
import com.lantabex.android.jump.lib.jni.classes.RDClientBase;

final class BitmapReleaseTask implements Runnable
{
    final RDClientCallbackForwarder owner;

	BitmapReleaseTask(RDClientCallbackForwarder that, RDClientBase client_,
			BitmapBuffer bitmap_) {
		this.owner = that;
		client = client_;
		bitmap = bitmap_;
	}

	@Override
	public final void run()
	{
		this.owner.session.releaseBitmapBuffer();
	}

	final private RDClientBase client;
	final private BitmapBuffer bitmap;
}
