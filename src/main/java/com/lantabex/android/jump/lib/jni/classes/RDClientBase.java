/*
 * Client object built on ProtocolBase. It installs five callback handlers (general, audio,
 * clipboard, server input, file system), sends mouse, key and clipboard requests, and toggles
 * screen updates, each through jniJNI with the derived address. The transport and resume methods
 * it inherits use the base address instead.
 */
package com.lantabex.android.jump.lib.jni.classes;

/**
 * Keeps two addresses: swigCPtr for this type, and the upcast base address held by ProtocolBase.
 */
public class RDClientBase extends ProtocolBase {
  /**
   * Shadows ProtocolBase's private field of the same name; only this class's methods read it.
   */
  private long swigCPtr;

  public RDClientBase(long cPtr, boolean cMemoryOwn) {
    // The native side converts the address to the base type before ProtocolBase stores it. Both
    // wrappers share one ownership flag, swigCMemOwn.
    super(jniJNI.RDClientBase_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(RDClientBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    assert swigCPtr == 0 || !swigCMemOwn;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the shared flag before the native delete means super.delete() below only zeroes
        // the base address and does not free the object a second time.
        swigCMemOwn = false;
        jniJNI.delete_RDClientBase(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs whether or not this address was already zero, so the base address is cleared as well.
    super.delete();
  }

  public void SetCallbackHandler(RDClientCallbackHandler Handler) {
    jniJNI.RDClientBase_SetCallbackHandler(swigCPtr, this, RDClientCallbackHandler.getCPtr(Handler), Handler);
  }

  public void SetAudioCallbackHandler(RDAudioCallbackHandler Handler) {
    jniJNI.RDClientBase_SetAudioCallbackHandler(swigCPtr, this, RDAudioCallbackHandler.getCPtr(Handler), Handler);
  }

  public void SetClipboardCallbackHandler(RDClipboardCallbackHandler Handler) {
    jniJNI.RDClientBase_SetClipboardCallbackHandler(swigCPtr, this, RDClipboardCallbackHandler.getCPtr(Handler), Handler);
  }

  public void SetServerInputCallbackHandler(RDServerInputCallbackHandler Handler) {
    jniJNI.RDClientBase_SetServerInputCallbackHandler(swigCPtr, this, RDServerInputCallbackHandler.getCPtr(Handler), Handler);
  }

  public void SetFileSystemCallbackHandler(RDFileSystemCallbackHandler Handler) {
    jniJNI.RDClientBase_SetFileSystemCallbackHandler(swigCPtr, this, RDFileSystemCallbackHandler.getCPtr(Handler), Handler);
  }

  public void SetKeyboardLayout(int KeyCode, long Scancode) {
    jniJNI.RDClientBase_SetKeyboardLayout(swigCPtr, this, KeyCode, Scancode);
  }

  public void SendMouseEvent(int EventFlags, int WheelClicks, long Timestamp) {
    jniJNI.RDClientBase_SendMouseEvent(swigCPtr, this, EventFlags, WheelClicks, Timestamp);
  }

  public void SendKeyChar(int KeyCode, long Timestamp) {
    jniJNI.RDClientBase_SendKeyChar(swigCPtr, this, KeyCode, Timestamp);
  }

  public void SuppressScreenUpdates(boolean Suppress) {
    jniJNI.RDClientBase_SuppressScreenUpdates(swigCPtr, this, Suppress);
  }

  public void SendClipboardLocalTextAvailable() {
    jniJNI.RDClientBase_SendClipboardLocalTextAvailable(swigCPtr, this);
  }

  public void SendClipboardGetRemoteText() {
    jniJNI.RDClientBase_SendClipboardGetRemoteText(swigCPtr, this);
  }

}
