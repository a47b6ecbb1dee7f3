/*
 * Stores the session for native server-input callbacks but forwards nothing to it; the
 * mouse-position override only calls the base implementation with the same arguments.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.RDClientBase;
import com.lantabex.android.jump.lib.jni.classes.RDServerInputCallbackHandler;

public class RDServerInputCallbackForwarder extends RDServerInputCallbackHandler
{
	public RDServerInputCallbackForwarder(RDSession session)
	{
		this.session = session;
	}

	@Override
	public void ServerInputSetMousePosition(RDClientBase client, long x, long y)
	{
		super.ServerInputSetMousePosition(client, x, y);
	}
	
	protected RDSession session;
	
}
