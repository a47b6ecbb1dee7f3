/*
 * Stores an evbuffer address unchanged for passing back into native calls; getCPtr maps a null
 * wrapper to 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_evbuffer {
  private long cPtr;

  protected SWIGTYPE_p_evbuffer(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_evbuffer() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_evbuffer obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
