/*
 * Answers native file-system callbacks by running session queries on the session's handler. Path
 * queries block on a CompletionLatch, read the result from a one-element array that the task
 * fills, and report it with SetPathToReturn. Printer notices are posted without waiting.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.util.CompletionLatch;
import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.RDFileSystemCallbackHandlerWithPathSetter;
import com.lantabex.android.jump.lib.jni.classes.RDFileType;

public class RDFileSystemCallbackForwarder extends RDFileSystemCallbackHandlerWithPathSetter
{
	public RDFileSystemCallbackForwarder(RDSession session)
	{
		this.session = session;
	}
	
    @Override
    public boolean FileSystemGetPersistentStoragePathWithPathSetter(String path)
    {
    	String [] result = new String[1];
    	CompletionLatch latch = new CompletionLatch();
    	
    	session.getHandler().post(new FileSystemPersistentPathTask(this, result, path, latch));
    	// Must not be called on the handler's thread, because the task posted there could never
    	// run and signal.
    	latch.await();
    	// Null means the session had no path: SetPathToReturn is skipped and false goes back to
    	// the native caller.
    	if (result[0] != null)
    	{
    		SetPathToReturn(result[0]);
    		return true;
    	}
    	
    	return false;
    }
    
    @Override
    public boolean FileSystemGetTempFilePathWithPathSetter()
    {
    	String [] result = new String[1];
    	CompletionLatch latch = new CompletionLatch();
    	
    	session.getHandler().post(new FileSystemTempPathTask(this, result, latch));
    	latch.await();
    	if (result[0] != null)
    	{
    		SetPathToReturn(result[0]);
    		return true;
    	}
    	
    	return false;    	
    }
    
    @Override
    public void FileSystemPrinterFileStartReceiving()
    {
    	session.getHandler().post(new PrinterStartTask(this));
    }
    
    @Override
    public void FileSystemPrinterFileReceived(String fileName,  RDFileType type)
    {
    	session.getHandler().post(new PrinterFileTask(this, fileName, type));
    }

    protected RDSession session;
}
