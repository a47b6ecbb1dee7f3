/*
 * Wraps a std::string address without copying its text; cMemoryOwn is ignored, and a null wrapper
 * passes as 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_std__string {
  private long cPtr;

  protected SWIGTYPE_p_std__string(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_std__string() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__string obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
