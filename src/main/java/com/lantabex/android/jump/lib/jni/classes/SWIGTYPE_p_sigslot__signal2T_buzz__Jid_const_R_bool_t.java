/*
 * Holds the address of a two-argument sigslot signal taking a Jid reference and a bool; the
 * ownership flag is ignored, and null yields 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_sigslot__signal2T_buzz__Jid_const_R_bool_t {
  private long cPtr;

  protected SWIGTYPE_p_sigslot__signal2T_buzz__Jid_const_R_bool_t(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_sigslot__signal2T_buzz__Jid_const_R_bool_t() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_sigslot__signal2T_buzz__Jid_const_R_bool_t obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
