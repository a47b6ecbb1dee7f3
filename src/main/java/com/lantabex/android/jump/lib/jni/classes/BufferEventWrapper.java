/*
 * Java handle to a native helper created by the no-argument constructor. Make hands an event base
 * and an input and an output buffer to native code and returns a bufferevent handle. Close calls
 * the native counterpart on the same stored pointer.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class BufferEventWrapper
{
  private long nativePtr;
  protected boolean memoryOwned;

  public BufferEventWrapper(long cPtr, boolean cMemoryOwn)
  {
    memoryOwned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(BufferEventWrapper obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize()
  {
    assert nativePtr == 0 || !memoryOwned;
  }

  public synchronized void delete()
  {
    if (nativePtr != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        jniJNI.delete_BufferEventWrapper(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public BufferEventWrapper()
  {
    this(jniJNI.new_BufferEventWrapper(), true);
  }

  public SWIGTYPE_p_bufferevent Make(SWIGTYPE_p_event_base base, SWIGTYPE_p_evbuffer inBuf,
                                     SWIGTYPE_p_evbuffer outBuf)
  {
    // Only the raw pointers of the three arguments are passed, without their wrapper objects.
    long cPtr = jniJNI.BufferEventWrapper_Make(nativePtr, this, SWIGTYPE_p_event_base.getCPtr(base),
        SWIGTYPE_p_evbuffer.getCPtr(inBuf), SWIGTYPE_p_evbuffer.getCPtr(outBuf));
    // The result is wrapped with ownership false, and a zero pointer yields null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_bufferevent(cPtr, false);
  }

  public void Close()
  {
    jniJNI.BufferEventWrapper_Close(nativePtr, this);
  }

}
