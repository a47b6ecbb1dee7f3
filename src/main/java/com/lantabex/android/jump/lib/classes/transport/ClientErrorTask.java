/*
 * Carries an error report from RDClientCallbackForwarder.RDClientError to the session's handler,
 * where run passes the error code, sub-error and message to onClientError. The values are copied
 * into final fields when the task is posted.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.RDClientBase;

final class ClientErrorTask implements Runnable
{
    final RDClientCallbackForwarder owner;

	ClientErrorTask(RDClientCallbackForwarder that, RDClientBase client_,
			int errorCode_, int subError_, String message_)
	{
		this.owner = that;
		client = client_;
		errorCode = errorCode_;
		subError = subError_;
		message = message_;
	}

    @Override
    public final void run() {
		this.owner.session.onClientError(errorCode, subError, message);
    }

    final private RDClientBase client;
    final private int errorCode;
    final private int subError;
    final private String message;
}
