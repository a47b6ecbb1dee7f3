/*
 * Holds a raw native address for the SWIGTYPE_p_X509 type; the ownership flag is ignored and
 * nothing is ever freed.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_X509 {
  private long cPtr;

  protected SWIGTYPE_p_X509(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_X509() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_X509 obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
