/*
 * Holds a std::vector of ConnectServerInfo by address only; elements are never read here, and null
 * yields address 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_std__vectorT_ConnectServerInfo_t {
  private long cPtr;

  protected SWIGTYPE_p_std__vectorT_ConnectServerInfo_t(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_ConnectServerInfo_t() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_ConnectServerInfo_t obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
