/*
 * Wraps a native transport callback object that is passed to TransportBase.SetCallback and
 * extended by SessionManager. Its methods forward state and status updates to native code; unlike
 * SessionUpdateHandler, its constructor makes no director connection.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class TransportUpdateHandler {
  private long cPtr;
  protected boolean owned;

  public TransportUpdateHandler(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(TransportUpdateHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_TransportUpdateHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * The two overloads map to separate native entry points; this one carries an extra status
   * integer.
   */
  public void TransportStateUpdateHandler(TransportBase updatedTransport, TransportState state, int status) {
    jniJNI.TransportUpdateHandler_TransportStateUpdateHandler__SWIG_0(cPtr, this, TransportBase.getCPtr(updatedTransport), updatedTransport, state.swigValue(), status);
  }

  public void TransportStateUpdateHandler(TransportBase updatedTransport, TransportState state) {
    jniJNI.TransportUpdateHandler_TransportStateUpdateHandler__SWIG_1(cPtr, this, TransportBase.getCPtr(updatedTransport), updatedTransport, state.swigValue());
  }

  /**
   * pStatus and pData go through as raw pointers.
   */
  public void TransportAdditionalStatusHandler(TransportBase updatedTransport, int additionalStatus, SWIGTYPE_p_void pStatus, SWIGTYPE_p_void pData) {
    jniJNI.TransportUpdateHandler_TransportAdditionalStatusHandler(cPtr, this, TransportBase.getCPtr(updatedTransport), updatedTransport, additionalStatus, SWIGTYPE_p_void.getCPtr(pStatus), SWIGTYPE_p_void.getCPtr(pData));
  }

  /**
   * Allocates a native handler owned by this wrapper.
   */
  public TransportUpdateHandler() {
    this(jniJNI.new_TransportUpdateHandler(), true);
  }

}
