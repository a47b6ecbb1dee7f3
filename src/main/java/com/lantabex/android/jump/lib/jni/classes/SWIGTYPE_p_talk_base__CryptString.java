/*
 * Opaque holder for a CryptString address; its contents are never touched here, and getCPtr
 * returns 0 for null.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_talk_base__CryptString {
  private long cPtr;

  protected SWIGTYPE_p_talk_base__CryptString(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_talk_base__CryptString() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_talk_base__CryptString obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
