/*
 * Holds an event_base address as a plain long; the no-argument constructor yields address 0, as
 * does getCPtr on null.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SWIGTYPE_p_event_base {
  private long cPtr;

  protected SWIGTYPE_p_event_base(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }

  protected SWIGTYPE_p_event_base() {
    this.cPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_event_base obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

}
