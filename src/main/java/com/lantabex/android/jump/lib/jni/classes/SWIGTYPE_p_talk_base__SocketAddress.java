/*
 * Stores a SocketAddress address unchanged; the no-argument constructor sets 0, and getCPtr maps a
 * null wrapper to 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_talk_base__SocketAddress {
  private long cPtr;

  protected SWIGTYPE_p_talk_base__SocketAddress(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_talk_base__SocketAddress() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_talk_base__SocketAddress obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
