/*
 * Wraps a native transport object, holding its own address in cPtr while TransportBase holds the
 * upcast one. Setters for message pump, certificate digest, self-signed handling and host name go
 * straight to native code, alongside Connect, Disconnect and buffer exchange. The owned flag is
 * shared with TransportBase, so native memory is freed at most once across the two delete methods.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SslTransport extends TransportBase {
  private long cPtr;
  public SslTransport(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address, while cPtr keeps the SslTransport address for calls
    // to this class's own methods.
    super(jniJNI.SslTransport_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(SslTransport obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  /**
   * Frees through this class's pointer first; super.delete() then sees owned already false and
   * only zeroes the base pointer, so no second native free happens.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_SslTransport(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public SslTransport() {
    this(jniJNI.new_SslTransport(), true);
  }

  public void SetMessagePump(MessagePumpLibevent messagePump) {
    jniJNI.SslTransport_SetMessagePump(cPtr, this, MessagePumpLibevent.getCPtr(messagePump), messagePump);
  }

  public void Close() {
    jniJNI.SslTransport_Close(cPtr, this);
  }

  public void SetCertSha1Digest(SWIGTYPE_p_unsigned_char sSzCertSha1Digest) {
    jniJNI.SslTransport_SetCertSha1Digest(cPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(sSzCertSha1Digest));
  }

  public void SetIgnoreSelfSignedCert(boolean yesNoIgnore) {
    jniJNI.SslTransport_SetIgnoreSelfSignedCert(cPtr, this, yesNoIgnore);
  }

  public void SetHostName(String szHostName) {
    jniJNI.SslTransport_SetHostName(cPtr, this, szHostName);
  }

  public SWIGTYPE_p_X509 GetPeerCert() {
    // The local cPtr shadows the field, hence this.cPtr for the call.
    long cPtr = jniJNI.SslTransport_GetPeerCert(this.cPtr, this);
    // The wrapper is built with owned false, so deleting it never frees the certificate; a 0
    // pointer from native code gives null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_X509(cPtr, false);
  }

  public void Connect() {
    jniJNI.SslTransport_Connect(cPtr, this);
  }

  public void Disconnect() {
    jniJNI.SslTransport_Disconnect(cPtr, this);
  }

  public void GetStreams(SWIGTYPE_p_p_evbuffer evBufferInputBuffer, SWIGTYPE_p_p_evbuffer evBufferOutputBuffer) {
    jniJNI.SslTransport_GetStreams(cPtr, this, SWIGTYPE_p_p_evbuffer.getCPtr(evBufferInputBuffer), SWIGTYPE_p_p_evbuffer.getCPtr(evBufferOutputBuffer));
  }

  public void SetParentStreams(SWIGTYPE_p_evbuffer evBufferInputBuffer, SWIGTYPE_p_evbuffer evBufferOutputBuffer) {
    jniJNI.SslTransport_SetParentStreams(cPtr, this, SWIGTYPE_p_evbuffer.getCPtr(evBufferInputBuffer), SWIGTYPE_p_evbuffer.getCPtr(evBufferOutputBuffer));
  }

  public int GetID() {
    return jniJNI.SslTransport_GetID(cPtr, this);
  }

}
