package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.RDClientBase;

/**
 * Runs on the session handler thread and passes both codes and the message to onClientError. The
 * client it holds is not passed.
 */
final class ClientErrorTask implements Runnable
{
    final RDClientCallbackForwarder owner;

	ClientErrorTask(RDClientCallbackForwarder that, RDClientBase client_,
			int unused_, int unused1_, String message_)
	{
		this.owner = that;
		client = client_;
		unused = unused_;
		unused1 = unused1_;
		message = message_;
	}

    @Override
    public final void run() {
		this.owner.session.onClientError(unused, unused1, message);
    }

    final private RDClientBase client;
    final private int unused;
    final private int unused1;
    final private String message;
}
