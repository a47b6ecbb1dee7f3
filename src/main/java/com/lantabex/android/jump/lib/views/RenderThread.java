/*
 * Runs a looper thread that creates the control's render handler, gives it to the overlay, then
 * signals the latch so waiting callers know the handler exists.
 */
package com.lantabex.android.jump.lib.views;

import android.os.Looper;

import com.lantabex.android.jump.lib.util.CompletionLatch;

final class RenderThread extends Thread
{
	final RemoteDesktopControl control;
	private final CompletionLatch startupSignal;

	RenderThread(RemoteDesktopControl control, CompletionLatch startupSignal)
	{
		this.control = control;
		this.startupSignal = startupSignal;
	}

	@Override
	public final void run()
	{
		// prepare must come before the handler is created, because the handler binds to this
		// thread's looper.
		Looper.prepare();
		
		control.handler = new RenderHandler(this);
		
		control.overlay.setHandler(control.handler);
				
		// Signal to any listeners that our looper & handler is ready
		this.startupSignal.signal();
		
		// Blocks here, processing messages, until the looper quits.
		Looper.loop();
	}
	
}
