/*
 * Keeps an opaque address for a sigslot signal with two int arguments; the no-argument constructor
 * and a null wrapper both give 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_sigslot__signal2T_int_int_t {
  private long cPtr;

  protected SWIGTYPE_p_sigslot__signal2T_int_int_t(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_sigslot__signal2T_int_int_t() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_sigslot__signal2T_int_int_t obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
