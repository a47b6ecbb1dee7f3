/*
 * Wraps the address of a native uint16 without reading it; null maps to 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_uint16 {
  private long cPtr;

  protected SWIGTYPE_p_uint16(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_uint16() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_uint16 obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
