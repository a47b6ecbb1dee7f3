/*
 * Carries the address of a one-argument sigslot signal over ConnectServerInfo references; it
 * neither frees nor inspects it, and null gives 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t {
  private long cPtr;

  protected SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
