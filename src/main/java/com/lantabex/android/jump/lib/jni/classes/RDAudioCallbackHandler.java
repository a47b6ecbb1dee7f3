/*
 * Java side of a native audio callback object whose methods Java subclasses can override. The
 * no-argument constructor creates the native object and registers this Java instance with it.
 * Sound initialization, packet playback, volume and player-callback calls then each pick their
 * native entry by runtime class.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDAudioCallbackHandler {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RDAudioCallbackHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RDAudioCallbackHandler obj) {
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
        jniJNI.delete_RDAudioCallbackHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete() only zero the address: with swigCMemOwn false, the
    // native object is not freed.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this, delete() no longer frees the native object, and the native side is told of the
    // change as well.
    jniJNI.RDAudioCallbackHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    jniJNI.RDAudioCallbackHandler_change_ownership(this, swigCPtr, true);
  }

  public RDAudioCallbackHandler() {
    this(jniJNI.new_RDAudioCallbackHandler(), true);
    // Connection comes after this(...) has stored the address, since the call needs swigCPtr and
    // swigCMemOwn already set.
    jniJNI.RDAudioCallbackHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void SoundInitialize(RDClientBase Client) {
    // On an exact RDAudioCallbackHandler the plain native entry is called. On a subclass the
    // SwigExplicit entry is used, which is the form a subclass's super call reaches.
    if (getClass() == RDAudioCallbackHandler.class) jniJNI.RDAudioCallbackHandler_SoundInitialize(swigCPtr, this, RDClientBase.getCPtr(Client), Client); else jniJNI.RDAudioCallbackHandler_SoundInitializeSwigExplicitRDAudioCallbackHandler(swigCPtr, this, RDClientBase.getCPtr(Client), Client);
  }

  public void SoundPlayPacket(RDClientBase Client, SWIGTYPE_p_void AudioPacket) {
    if (getClass() == RDAudioCallbackHandler.class) jniJNI.RDAudioCallbackHandler_SoundPlayPacket(swigCPtr, this, RDClientBase.getCPtr(Client), Client, SWIGTYPE_p_void.getCPtr(AudioPacket)); else jniJNI.RDAudioCallbackHandler_SoundPlayPacketSwigExplicitRDAudioCallbackHandler(swigCPtr, this, RDClientBase.getCPtr(Client), Client, SWIGTYPE_p_void.getCPtr(AudioPacket));
  }

  public void SoundSetVolume(RDClientBase Client, float Left, float Right) {
    if (getClass() == RDAudioCallbackHandler.class) jniJNI.RDAudioCallbackHandler_SoundSetVolume(swigCPtr, this, RDClientBase.getCPtr(Client), Client, Left, Right); else jniJNI.RDAudioCallbackHandler_SoundSetVolumeSwigExplicitRDAudioCallbackHandler(swigCPtr, this, RDClientBase.getCPtr(Client), Client, Left, Right);
  }

  public void SoundSetPlayerCallback(RDAudioPlayerCallback PlayerCallback) {
    if (getClass() == RDAudioCallbackHandler.class) jniJNI.RDAudioCallbackHandler_SoundSetPlayerCallback(swigCPtr, this, RDAudioPlayerCallback.getCPtr(PlayerCallback), PlayerCallback); else jniJNI.RDAudioCallbackHandler_SoundSetPlayerCallbackSwigExplicitRDAudioCallbackHandler(swigCPtr, this, RDAudioPlayerCallback.getCPtr(PlayerCallback), PlayerCallback);
  }

}
