/*
 * Carries a StreamInterface address between native calls; the cMemoryOwn flag is dropped, so no
 * native memory is freed.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_talk_base__StreamInterface {
  private long cPtr;

  protected SWIGTYPE_p_talk_base__StreamInterface(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_talk_base__StreamInterface() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_talk_base__StreamInterface obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
