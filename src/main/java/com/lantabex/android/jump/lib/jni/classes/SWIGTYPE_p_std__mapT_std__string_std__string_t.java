/*
 * Opaque carrier for a std::map address from string to string; its contents stay on the native
 * side, and getCPtr maps null to 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_std__mapT_std__string_std__string_t {
  private long cPtr;

  protected SWIGTYPE_p_std__mapT_std__string_std__string_t(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_std__mapT_std__string_std__string_t() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_std__string_std__string_t obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
