package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.util.CompletionLatch;
import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.DataBuffer;
import com.lantabex.android.jump.lib.jni.classes.RDClientBase;
import com.lantabex.android.jump.lib.jni.classes.RDClipboardCallbackHandler;

/**
 * Posts clipboard callbacks to the session handler thread.
 */
public class RDClipboardCallbackForwarder extends RDClipboardCallbackHandler
{
	public RDClipboardCallbackForwarder(RDSession session)
	{
		this.session = session;
	}
	
    @Override
    public void ClipboardInitialized(RDClientBase obj)
    {
    	session.getHandler().post(new ClipboardInitTask(this));
    }
    
    @Override
    public void ClipboardRemoteTextAvailable(RDClientBase obj)
    {
    	session.getHandler().post(new ClipboardRemoteAvailableTask(this));
    } 
    
    @Override
    public void ClipboardRemoteText(RDClientBase obj,  String text)
    {
    	session.getHandler().post(new ClipboardRemoteTextTask(this, text));
    } 
    
    @Override
    public void ClipboardLocalText(RDClientBase obj, DataBuffer data)
    {
    	// Asks the session for its local text on the handler thread and waits for the answer in
    	// localText. Must not run on the handler thread itself, or the wait never ends.
    	CompletionLatch latch = new CompletionLatch();
    	session.getHandler().post(new ClipboardLocalTextTask(this, latch));
    	latch.await();
  		data.CopyCString(localText);
    	super.ClipboardLocalText(obj, data);
    }
    
    /**
     * Written by ClipboardLocalTextTask on the handler thread and read by ClipboardLocalText.
     */
    String localText;
	protected RDSession session;
}
