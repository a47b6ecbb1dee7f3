/*
 * Keeps an opaque cricket Session address; the no-argument constructor gives address 0, and
 * getCPtr also returns 0 for null.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_cricket__Session {
  private long cPtr;

  protected SWIGTYPE_p_cricket__Session(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_cricket__Session() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_cricket__Session obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
