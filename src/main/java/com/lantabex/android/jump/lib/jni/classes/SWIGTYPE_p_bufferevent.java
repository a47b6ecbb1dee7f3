/*
 * Carries an opaque bufferevent address between native calls; getCPtr yields 0 for a null wrapper,
 * and the cMemoryOwn flag is dropped.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_bufferevent {
  private long cPtr;

  protected SWIGTYPE_p_bufferevent(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_bufferevent() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_bufferevent obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
