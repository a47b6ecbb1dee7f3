/*
 * Stores the address of a three-argument sigslot signal over a char pointer, an int and a bool;
 * nothing is freed, and null passes as 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_sigslot__signal3T_char_const_p_int_bool_t {
  private long cPtr;

  protected SWIGTYPE_p_sigslot__signal3T_char_const_p_int_bool_t(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_sigslot__signal3T_char_const_p_int_bool_t() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_sigslot__signal3T_char_const_p_int_bool_t obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
