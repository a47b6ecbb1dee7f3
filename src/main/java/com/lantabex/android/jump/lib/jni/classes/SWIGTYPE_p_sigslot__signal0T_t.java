/*
 * Opaque holder for a zero-argument sigslot signal address; the ownership flag is discarded, and
 * getCPtr maps null to 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_sigslot__signal0T_t {
  private long cPtr;

  protected SWIGTYPE_p_sigslot__signal0T_t(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_sigslot__signal0T_t() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_sigslot__signal0T_t obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
