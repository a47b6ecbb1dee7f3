/*
 * Wraps a native protocol object behind a raw address so Java can drive it. Transport readiness,
 * disconnects, buffer consumption and resume state are each forwarded through jniJNI with that
 * address. Whether delete() frees the native object depends on the ownership flag given at
 * construction.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class ProtocolBase {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ProtocolBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProtocolBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Only checks, through assert, that the object was deleted or never owned; no native memory is
    // freed here, so an owner must call delete().
    assert swigCPtr == 0 || !swigCMemOwn;
  }

  /**
   * Synchronized and zeroes the address, so a second call finds 0 and does nothing, and the native
   * object is freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jniJNI.delete_ProtocolBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int TransportReady(TransportBase Transport) {
    return jniJNI.ProtocolBase_TransportReady(swigCPtr, this, TransportBase.getCPtr(Transport), Transport);
  }

  public void TransportDisconnected(boolean SocketError) {
    jniJNI.ProtocolBase_TransportDisconnected(swigCPtr, this, SocketError);
  }

  public int Consume(SWIGTYPE_p_evbuffer Input, SWIGTYPE_p_evbuffer Output) {
    return jniJNI.ProtocolBase_Consume(swigCPtr, this, SWIGTYPE_p_evbuffer.getCPtr(Input), SWIGTYPE_p_evbuffer.getCPtr(Output));
  }

  public int GetResumeState(DataBuffer ResumeState) {
    return jniJNI.ProtocolBase_GetResumeState(swigCPtr, this, DataBuffer.getCPtr(ResumeState), ResumeState);
  }

  public int SetResumeState(DataBuffer ResumeState) {
    return jniJNI.ProtocolBase_SetResumeState(swigCPtr, this, DataBuffer.getCPtr(ResumeState), ResumeState);
  }

}
