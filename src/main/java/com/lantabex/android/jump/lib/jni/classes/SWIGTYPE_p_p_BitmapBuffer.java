/*
 * Keeps a native pointer-to-pointer address for BitmapBuffer; cMemoryOwn is ignored, and getCPtr
 * turns null into 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_p_BitmapBuffer {
  private long cPtr;

  protected SWIGTYPE_p_p_BitmapBuffer(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_p_BitmapBuffer() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_BitmapBuffer obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
