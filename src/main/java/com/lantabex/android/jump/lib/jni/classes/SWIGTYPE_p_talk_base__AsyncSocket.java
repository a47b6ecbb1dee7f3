/*
 * Keeps an AsyncSocket address as a plain long for native calls; the ownership argument is unused,
 * and null gives 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_talk_base__AsyncSocket {
  private long cPtr;

  protected SWIGTYPE_p_talk_base__AsyncSocket(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_talk_base__AsyncSocket() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_talk_base__AsyncSocket obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
