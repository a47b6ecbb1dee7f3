/*
 * Stores an rdpc_t address unchanged; nothing is freed, and a null wrapper passes as 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_rdpc_t {
  private long cPtr;

  protected SWIGTYPE_p_rdpc_t(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_rdpc_t() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_rdpc_t obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
