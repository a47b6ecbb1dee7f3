/*
 * Base wrapper for native transports, with callback registration, state query, connect, disconnect
 * and buffer access. Subclasses build it with their upcast address and share its owned flag, and
 * other wrappers read its address through getCPtr.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class TransportBase {
  private long cPtr;
  protected boolean owned;

  /**
   * cPtr here is the base-class address; owned decides whether delete frees it.
   */
  public TransportBase(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(TransportBase obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_TransportBase(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Keeps nothing on the Java side; the handler's address goes to native code, 0 when
   * updateHandler is null.
   */
  public void SetCallback(TransportUpdateHandler updateHandler) {
    jniJNI.TransportBase_SetCallback(cPtr, this, TransportUpdateHandler.getCPtr(updateHandler), updateHandler);
  }

  /**
   * Converts the native integer through TransportState.swigToEnum, which throws
   * IllegalArgumentException for any value outside 0 to 2.
   */
  public TransportState GetCurrentState() {
    return TransportState.swigToEnum(jniJNI.TransportBase_GetCurrentState(cPtr, this));
  }

  public void Connect() {
    jniJNI.TransportBase_Connect(cPtr, this);
  }

  public void Disconnect() {
    jniJNI.TransportBase_Disconnect(cPtr, this);
  }

  public void GetStreams(SWIGTYPE_p_p_evbuffer evBufferInputBuffer, SWIGTYPE_p_p_evbuffer evBufferOutputBuffer) {
    jniJNI.TransportBase_GetStreams(cPtr, this, SWIGTYPE_p_p_evbuffer.getCPtr(evBufferInputBuffer), SWIGTYPE_p_p_evbuffer.getCPtr(evBufferOutputBuffer));
  }

  public int GetID() {
    return jniJNI.TransportBase_GetID(cPtr, this);
  }

  public void SetParentStreams(SWIGTYPE_p_evbuffer evBufferInputBuffer, SWIGTYPE_p_evbuffer evBufferOutputBuffer) {
    jniJNI.TransportBase_SetParentStreams(cPtr, this, SWIGTYPE_p_evbuffer.getCPtr(evBufferInputBuffer), SWIGTYPE_p_evbuffer.getCPtr(evBufferOutputBuffer));
  }

  public boolean GetLocalAddress(String bufLocalAddress, long localAddrStrLen, SWIGTYPE_p_unsigned_int localPort) {
    return jniJNI.TransportBase_GetLocalAddress(cPtr, this, bufLocalAddress, localAddrStrLen, SWIGTYPE_p_unsigned_int.getCPtr(localPort));
  }

}
