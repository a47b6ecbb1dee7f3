/*
 * Java handle to a native object that turns an async socket into a stream, passed as the sink to
 * ConnectXmpp tunnel creation.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class ISocketToStream {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISocketToStream(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISocketToStream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    assert swigCPtr == 0 || !swigCMemOwn;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jniJNI.delete_ISocketToStream(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_talk_base__StreamInterface SocketToStream(SWIGTYPE_p_talk_base__AsyncSocket socket) {
    long cPtr = jniJNI.ISocketToStream_SocketToStream(swigCPtr, this, SWIGTYPE_p_talk_base__AsyncSocket.getCPtr(socket));
    // Returns null for address 0; otherwise the stream wrapper does not own the native stream.
    return (cPtr == 0) ? null : new SWIGTYPE_p_talk_base__StreamInterface(cPtr, false);
  }

}
