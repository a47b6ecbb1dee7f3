/*
 * Runs on the render thread's looper. Message 0 locks the control's surface canvas, lets the
 * control draw into it, then posts it.
 */
package com.lantabex.android.jump.lib.views;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;

final class RenderHandler extends Handler 
{
	final RenderThread renderThread;

	RenderHandler(RenderThread renderThread)
	{
		this.renderThread = renderThread;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		if (msg.what == 0)
		{
			Canvas canvas = null;
			
			try 
			{
				canvas = renderThread.control.getHolder().lockCanvas(null);
				// lockCanvas can return null, in which case drawing is skipped.
				if (canvas != null)
				{
					renderThread.control.onDraw(canvas);
				}
			} 
			finally 
			{
				// Posting in finally releases the canvas even if onDraw throws.
				if (canvas != null) 
				{
					renderThread.control.getHolder().unlockCanvasAndPost(canvas);
				}
			}
		}
		else
		{
			// Unknown message
			assert false;
		}
	}
}
