/*
 * Keeps an unsigned char address for native calls; nothing is copied or freed, and getCPtr turns
 * null into 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_unsigned_char {
  private long cPtr;

  protected SWIGTYPE_p_unsigned_char(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_unsigned_char() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
