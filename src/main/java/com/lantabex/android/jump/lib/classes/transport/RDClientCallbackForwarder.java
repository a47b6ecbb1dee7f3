/*
 * Turns native client callbacks into tasks posted to the session's handler, so session code runs
 * there. Errors, releases and full updates are fire-and-forget. Bitmap initialization blocks the
 * native caller until the session has set the buffer pointer.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.util.CompletionLatch;
import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.BitmapBuffer;
import com.lantabex.android.jump.lib.jni.classes.BitmapRect;
import com.lantabex.android.jump.lib.jni.classes.PixelFormat;
import com.lantabex.android.jump.lib.jni.classes.RDClientBase;
import com.lantabex.android.jump.lib.jni.classes.RDClientCallbackHandlerWithoutUpdateRects;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_p_BitmapBuffer;

public class RDClientCallbackForwarder extends RDClientCallbackHandlerWithoutUpdateRects {
	public RDClientCallbackForwarder(RDSession s) {
		session = s;
	}

	@Override
	public void RDClientError(final RDClientBase client, final int errorCode, final int subError, final String message) {
		session.getHandler().post(new ClientErrorTask(this, client, errorCode, subError, message));
	}

	@Override
	public void BitmapBufferRelease(final RDClientBase client, final BitmapBuffer bitmap) {
		session.getHandler().post(new BitmapReleaseTask(this, client, bitmap));
	}

	@Override
	public void BitmapBufferInitialize(final RDClientBase client, final int width, final int height, final PixelFormat pf, final SWIGTYPE_p_p_BitmapBuffer pBuffer) {
		CompletionLatch latch = new CompletionLatch();
		session.getHandler().post(new BitmapInitTask(this, client, width, height, pf, pBuffer, latch));
		// Blocks until BitmapInitTask signals, so the native side reads pBuffer only after
		// initializeBitmapBuffer has set it; if this is called on the handler's own thread it
		// never returns.
		latch.await();
	}

	@Override
	public void BitmapBufferUpdated(final RDClientBase client, final BitmapRect r, final long length) {
    	//should never be called
		assert false;
	}

	@Override
	public void BitmapBufferUpdatedFull(final RDClientBase client) {
        // A single BitmapFullUpdateTask is created on the first call and reused for every later
        // one, so the client it holds is the one from that first call.
        if (pendingUpdate == null) {
            pendingUpdate = new BitmapFullUpdateTask(this, client);
        }
		session.getHandler().post(pendingUpdate);
	}
	
	protected Runnable pendingUpdate = null;

	public RDSession session;
}
