/*
 * Opaque holder for a TunnelSessionClient address; construction stores the address as given,
 * ignores cMemoryOwn, and never releases native memory.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_cricket__TunnelSessionClient {
  private long cPtr;

  protected SWIGTYPE_p_cricket__TunnelSessionClient(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_cricket__TunnelSessionClient() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_cricket__TunnelSessionClient obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
