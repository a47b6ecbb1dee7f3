/*
 * Holds a talk_base Thread address as a long; it frees nothing, and a null wrapper passes as 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_talk_base__Thread {
  private long cPtr;

  protected SWIGTYPE_p_talk_base__Thread(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_talk_base__Thread() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_talk_base__Thread obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
