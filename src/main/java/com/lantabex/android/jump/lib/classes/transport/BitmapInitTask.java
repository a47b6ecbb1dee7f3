/*
 * Carries a bitmap-buffer setup request from RDClientCallbackForwarder.BitmapBufferInitialize to
 * the session's handler, then releases the caller that is waiting on the latch.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.util.CompletionLatch;
import com.lantabex.android.jump.lib.jni.classes.PixelFormat;
import com.lantabex.android.jump.lib.jni.classes.RDClientBase;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_p_BitmapBuffer;

final class BitmapInitTask implements Runnable {
    final RDClientCallbackForwarder owner;

	BitmapInitTask(RDClientCallbackForwarder that, RDClientBase client_,
			int width_, int height_, PixelFormat pf_,
			SWIGTYPE_p_p_BitmapBuffer pBuffer_, CompletionLatch latch_) {
		this.owner = that;
		client = client_;
		width = width_;
		height = height_;
		pf = pf_;
		pBuffer = pBuffer_;
		latch = latch_;
	}

    @Override
    public final void run() {
		this.owner.session.initializeBitmapBuffer(width, height, pf, pBuffer);
		// Signal only after initializeBitmapBuffer returns, so the waiting native callback resumes
		// with pBuffer already set; if initializeBitmapBuffer throws, this line is not reached.
		latch.signal();
    }

    final private RDClientBase client;
    final private int width;
    final private int height;
    final private PixelFormat pf;
    final private SWIGTYPE_p_p_BitmapBuffer pBuffer;
    final private CompletionLatch latch;
}
