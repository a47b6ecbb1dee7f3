/*
 * Overridable clipboard callbacks for a client: initialization, notice that remote text is
 * available, delivery of remote text, and a request to fill a DataBuffer with local text. The
 * no-argument constructor creates, owns and connects the native object. RDClientBase installs an
 * instance through SetClipboardCallbackHandler.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDClipboardCallbackHandler {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RDClipboardCallbackHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RDClipboardCallbackHandler obj) {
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
        jniJNI.delete_RDClipboardCallbackHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // With ownership cleared, the delete() that follows takes the not-owned branch and just sets
    // the address to 0.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    jniJNI.RDClipboardCallbackHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Marks the Java side as owner again, so a later delete() frees the native object.
    swigCMemOwn = true;
    jniJNI.RDClipboardCallbackHandler_change_ownership(this, swigCPtr, true);
  }

  public RDClipboardCallbackHandler() {
    this(jniJNI.new_RDClipboardCallbackHandler(), true);
    // director_connect receives the ownership flag that this(...) has just set to true.
    jniJNI.RDClipboardCallbackHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void ClipboardInitialized(RDClientBase Client) {
    if (getClass() == RDClipboardCallbackHandler.class) jniJNI.RDClipboardCallbackHandler_ClipboardInitialized(swigCPtr, this, RDClientBase.getCPtr(Client), Client); else jniJNI.RDClipboardCallbackHandler_ClipboardInitializedSwigExplicitRDClipboardCallbackHandler(swigCPtr, this, RDClientBase.getCPtr(Client), Client);
  }

  public void ClipboardRemoteTextAvailable(RDClientBase Client) {
    if (getClass() == RDClipboardCallbackHandler.class) jniJNI.RDClipboardCallbackHandler_ClipboardRemoteTextAvailable(swigCPtr, this, RDClientBase.getCPtr(Client), Client); else jniJNI.RDClipboardCallbackHandler_ClipboardRemoteTextAvailableSwigExplicitRDClipboardCallbackHandler(swigCPtr, this, RDClientBase.getCPtr(Client), Client);
  }

  public void ClipboardRemoteText(RDClientBase Client, String Text) {
    // Text crosses to native code as a Java String. The branch again depends on whether this
    // object is exactly RDClipboardCallbackHandler.
    if (getClass() == RDClipboardCallbackHandler.class) jniJNI.RDClipboardCallbackHandler_ClipboardRemoteText(swigCPtr, this, RDClientBase.getCPtr(Client), Client, Text); else jniJNI.RDClipboardCallbackHandler_ClipboardRemoteTextSwigExplicitRDClipboardCallbackHandler(swigCPtr, this, RDClientBase.getCPtr(Client), Client, Text);
  }

  public void ClipboardLocalText(RDClientBase Client, DataBuffer Output) {
    // Output is passed as both its address and the object itself, through the same class-based
    // branch.
    if (getClass() == RDClipboardCallbackHandler.class) jniJNI.RDClipboardCallbackHandler_ClipboardLocalText(swigCPtr, this, RDClientBase.getCPtr(Client), Client, DataBuffer.getCPtr(Output), Output); else jniJNI.RDClipboardCallbackHandler_ClipboardLocalTextSwigExplicitRDClipboardCallbackHandler(swigCPtr, this, RDClientBase.getCPtr(Client), Client, DataBuffer.getCPtr(Output), Output);
  }

}
