/*
 * Opaque carrier for an evbuffer_cb_info address; the ownership argument is accepted but unused,
 * so this wrapper frees nothing.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_evbuffer_cb_info {
  private long cPtr;

  protected SWIGTYPE_p_evbuffer_cb_info(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_evbuffer_cb_info() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_evbuffer_cb_info obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
