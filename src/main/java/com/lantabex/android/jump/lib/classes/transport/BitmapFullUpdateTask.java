/*
 * Runnable that RDClientCallbackForwarder posts for each full-bitmap update; when it runs on the
 * session's handler it tells the session through onFullUpdate.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.RDClientBase;

final class BitmapFullUpdateTask implements Runnable
{
    final RDClientCallbackForwarder owner;

	BitmapFullUpdateTask(RDClientCallbackForwarder that, RDClientBase client_) {
		this.owner = that;
		client = client_;
	}

	@Override
	public final void run()
	{
		this.owner.session.onFullUpdate();
	}

	final private RDClientBase client;
}
