/*
 * Stores the address of a native unsigned int; the no-argument constructor and a null wrapper both
 * give 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_unsigned_int {
  private long cPtr;

  protected SWIGTYPE_p_unsigned_int(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_unsigned_int() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_unsigned_int obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
