/*
 * Holds the address of a native uint32 value; the ownership flag is ignored, and null yields 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_uint32 {
  private long cPtr;

  protected SWIGTYPE_p_uint32(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_uint32() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_uint32 obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
