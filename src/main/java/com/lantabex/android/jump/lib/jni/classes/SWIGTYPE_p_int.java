/*
 * Wraps the address of a native int without reading it; getCPtr returns 0 for a null wrapper.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_int {
  private long cPtr;

  protected SWIGTYPE_p_int(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_int() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_int obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
