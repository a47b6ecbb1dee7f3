/*
 * Carries an untyped native address unchanged; cMemoryOwn is ignored, and null passes as 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_void {
  private long cPtr;

  protected SWIGTYPE_p_void(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_void() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_void obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
