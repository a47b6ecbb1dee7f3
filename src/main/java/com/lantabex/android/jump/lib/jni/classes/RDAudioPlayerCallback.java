/*
 * Overridable native callback with a single timestamp notification, SoundPlayerUpdate. The
 * no-argument constructor creates and owns the native object and connects this Java instance to
 * it. RDAudioCallbackHandler.SoundSetPlayerCallback accepts an instance.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDAudioPlayerCallback {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RDAudioPlayerCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RDAudioPlayerCallback obj) {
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
        jniJNI.delete_RDAudioPlayerCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Dropping ownership before delete() means only the Java handle is cleared; the native object
    // stays.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    jniJNI.RDAudioPlayerCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    jniJNI.RDAudioPlayerCallback_change_ownership(this, swigCPtr, true);
  }

  public RDAudioPlayerCallback() {
    this(jniJNI.new_RDAudioPlayerCallback(), true);
    jniJNI.RDAudioPlayerCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void SoundPlayerUpdate(long Timestamp) {
    // Timestamp is a Java long passed through unchanged. The exact class picks the plain entry,
    // and a subclass picks the SwigExplicit one.
    if (getClass() == RDAudioPlayerCallback.class) jniJNI.RDAudioPlayerCallback_SoundPlayerUpdate(swigCPtr, this, Timestamp); else jniJNI.RDAudioPlayerCallback_SoundPlayerUpdateSwigExplicitRDAudioPlayerCallback(swigCPtr, this, Timestamp);
  }

}
