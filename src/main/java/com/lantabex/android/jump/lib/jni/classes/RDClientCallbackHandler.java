/*
 * Wraps a native client callback handler for errors and for bitmap buffer initialize, update and
 * release. Unlike the other handlers here, it has no director connection and no runtime-class
 * check, so each method calls its native entry directly.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDClientCallbackHandler {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RDClientCallbackHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RDClientCallbackHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    assert swigCPtr == 0 || !swigCMemOwn;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jniJNI.delete_RDClientCallbackHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RDClientCallbackHandler() {
    // Allocates a new native handler and owns it, so delete() frees it.
    this(jniJNI.new_RDClientCallbackHandler(), true);
  }

  public void RDClientError(RDClientBase Client, int ErrorCode, int ErrorDetail, String ErrorString) {
    jniJNI.RDClientCallbackHandler_RDClientError(swigCPtr, this, RDClientBase.getCPtr(Client), Client, ErrorCode, ErrorDetail, ErrorString);
  }

  public void BitmapBufferRelease(RDClientBase Client, BitmapBuffer Buffer) {
    jniJNI.RDClientCallbackHandler_BitmapBufferRelease(swigCPtr, this, RDClientBase.getCPtr(Client), Client, BitmapBuffer.getCPtr(Buffer), Buffer);
  }

  public void BitmapBufferInitialize(RDClientBase Client, int Width, int Height, PixelFormat Format, SWIGTYPE_p_p_BitmapBuffer OutBuffer) {
    // Format goes across as its int value, so a null Format throws NullPointerException here.
    // OutBuffer passes as a raw address.
    jniJNI.RDClientCallbackHandler_BitmapBufferInitialize(swigCPtr, this, RDClientBase.getCPtr(Client), Client, Width, Height, Format.swigValue(), SWIGTYPE_p_p_BitmapBuffer.getCPtr(OutBuffer));
  }

  public void BitmapBufferUpdated(RDClientBase Client, BitmapRect UpdateRect, long Flags) {
    jniJNI.RDClientCallbackHandler_BitmapBufferUpdated(swigCPtr, this, RDClientBase.getCPtr(Client), Client, BitmapRect.getCPtr(UpdateRect), UpdateRect, Flags);
  }

}
