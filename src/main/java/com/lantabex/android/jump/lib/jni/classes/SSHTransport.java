/*
 * Wraps a native transport object: each method passes this object's own address to the matching
 * jniJNI function. TransportBase keeps the upcast address for the shared base part. The
 * MessagePump constructor creates a new native object and owns it, while the address constructor
 * takes the ownership flag from the caller. Native memory is freed only by an explicit delete,
 * because finalize just checks.
 */
package com.lantabex.android.jump.lib.jni.classes;

/**
 * Holds two addresses: cPtr for this class, and the upcast base address kept by TransportBase.
 */
public class SSHTransport extends TransportBase {
  private long cPtr;
  public SSHTransport(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted to its own type, which need not equal cPtr.
    super(jniJNI.SSHTransport_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(SSHTransport obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Frees nothing; with assertions enabled, it fails if an owned native object was never deleted.
   */
  protected void finalize() {
	assert ((cPtr == 0) || !(owned));
  }

  /**
   * Clears owned before the native delete and zeroes cPtr afterwards, so a repeated call skips the
   * native free; the base part is released on every call.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_SSHTransport(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public SSHTransport(MessagePump pump) {
    this(jniJNI.new_SSHTransport(MessagePump.getCPtr(pump), pump), true);
  }

  public void Connect() {
    jniJNI.SSHTransport_Connect(cPtr, this);
  }

  public void Disconnect() {
    jniJNI.SSHTransport_Disconnect(cPtr, this);
  }

  /**
   * A null wrapper is passed as address 0.
   */
  public void GetStreams(SWIGTYPE_p_p_evbuffer p_evbufferInput, SWIGTYPE_p_p_evbuffer p_evbufferOutput) {
    jniJNI.SSHTransport_GetStreams(cPtr, this, SWIGTYPE_p_p_evbuffer.getCPtr(p_evbufferInput), SWIGTYPE_p_p_evbuffer.getCPtr(p_evbufferOutput));
  }

  public void SetParentStreams(SWIGTYPE_p_evbuffer inputBuffer, SWIGTYPE_p_evbuffer outputBuffer) {
    jniJNI.SSHTransport_SetParentStreams(cPtr, this, SWIGTYPE_p_evbuffer.getCPtr(inputBuffer), SWIGTYPE_p_evbuffer.getCPtr(outputBuffer));
  }

  public int GetID() {
    return jniJNI.SSHTransport_GetID(cPtr, this);
  }

  public void SetCreds(String user, String password) {
    jniJNI.SSHTransport_SetCreds(cPtr, this, user, password);
  }

  public void SetForwarding(String remoteHost, short remotePort) {
    jniJNI.SSHTransport_SetForwarding(cPtr, this, remoteHost, remotePort);
  }

  public void SetServerKeyMD5(short[] md5) {
    jniJNI.SSHTransport_SetServerKeyMD5(cPtr, this, md5);
  }

  public void GetActualServerKeyMD5(short[] md5) {
    jniJNI.SSHTransport_GetActualServerKeyMD5(cPtr, this, md5);
  }

}
