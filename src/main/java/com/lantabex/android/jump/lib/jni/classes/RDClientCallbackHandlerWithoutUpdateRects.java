/*
 * Subclass handler that adds a full-buffer update notification, BitmapBufferUpdatedFull, and its
 * own native BitmapBufferUpdated entry. It keeps its own address alongside the base one. When
 * created with no arguments, it connects this Java instance to the native object.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDClientCallbackHandlerWithoutUpdateRects extends RDClientCallbackHandler {
  private long swigCPtr;

  public RDClientCallbackHandlerWithoutUpdateRects(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to RDClientCallbackHandler; this class keeps the original for its
    // own calls.
    super(jniJNI.RDClientCallbackHandlerWithoutUpdateRects_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(RDClientCallbackHandlerWithoutUpdateRects obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    assert swigCPtr == 0 || !swigCMemOwn;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The shared flag is cleared first, so super.delete() drops the base address without a
        // second free.
        swigCMemOwn = false;
        jniJNI.delete_RDClientCallbackHandlerWithoutUpdateRects(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    jniJNI.RDClientCallbackHandlerWithoutUpdateRects_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    jniJNI.RDClientCallbackHandlerWithoutUpdateRects_change_ownership(this, swigCPtr, true);
  }

  public void BitmapBufferUpdatedFull(RDClientBase Client) {
    // A runtime-class check selects the plain or the SwigExplicit entry, so a subclass's super
    // call takes the explicit path.
    if (getClass() == RDClientCallbackHandlerWithoutUpdateRects.class) jniJNI.RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdatedFull(swigCPtr, this, RDClientBase.getCPtr(Client), Client); else jniJNI.RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdatedFullSwigExplicitRDClientCallbackHandlerWithoutUpdateRects(swigCPtr, this, RDClientBase.getCPtr(Client), Client);
  }

  public void BitmapBufferUpdated(RDClientBase Client, BitmapRect UpdateRect, long Flags) {
    // Overrides the base method with no class check, always calling this class's own native entry.
    jniJNI.RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdated(swigCPtr, this, RDClientBase.getCPtr(Client), Client, BitmapRect.getCPtr(UpdateRect), UpdateRect, Flags);
  }

  public RDClientCallbackHandlerWithoutUpdateRects() {
    this(jniJNI.new_RDClientCallbackHandlerWithoutUpdateRects(), true);
    jniJNI.RDClientCallbackHandlerWithoutUpdateRects_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
