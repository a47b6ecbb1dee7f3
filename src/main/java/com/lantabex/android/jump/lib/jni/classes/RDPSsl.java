/*
 * Wraps a native SSL layer built on a protocol object. It is started with input and output event
 * buffers and reports whether it has started. It exposes its output buffer and the peer
 * certificate, and takes host-name, self-signed-certificate and message-pump settings. Transport
 * state changes arriving through the base handler type are forwarded to the native side in two
 * forms, with or without a source transport id.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDPSsl extends TransportUpdateHandler {
  private long cPtr;

  public RDPSsl(long cPtr, boolean cMemoryOwn)
  {
    super(jniJNI.RDPSsl_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(RDPSsl obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize()
  {
    // Uses the ownership flag inherited from the base handler. It only asserts, so delete() must
    // be called to free the native object.
    assert ((cPtr == 0) || (!owned));
  }

  @Override
  public synchronized void delete()
  {
    if (cPtr != 0)
    {
      if (owned)
      {
        owned = false;
        jniJNI.delete_RDPSsl(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public RDPSsl(RDPProtocol protocol) {
    // A null protocol is passed as pointer 0.
    this(jniJNI.new_RDPSsl(RDPProtocol.getCPtr(protocol), protocol), true);
  }

  @Override
  public void TransportStateUpdateHandler(TransportBase base, TransportState state, int formSrcTransportId) {
    jniJNI.RDPSsl_TransportStateUpdateHandler__SWIG_0(cPtr, this, TransportBase.getCPtr(base), base, state.swigValue(), formSrcTransportId);
  }

  @Override
  public void TransportStateUpdateHandler(TransportBase base, TransportState state) {
    jniJNI.RDPSsl_TransportStateUpdateHandler__SWIG_1(cPtr, this, TransportBase.getCPtr(base), base, state.swigValue());
  }

  public void Start(SWIGTYPE_p_evbuffer input, SWIGTYPE_p_evbuffer output) {
    jniJNI.RDPSsl_Start(cPtr, this, SWIGTYPE_p_evbuffer.getCPtr(input), SWIGTYPE_p_evbuffer.getCPtr(output));
  }

  public boolean HasStarted() {
    return jniJNI.RDPSsl_HasStarted(cPtr, this);
  }

  public static void SslEvbufferCallback(SWIGTYPE_p_evbuffer data, SWIGTYPE_p_evbuffer_cb_info info, SWIGTYPE_p_void arg) {
    // Static, so it uses no instance pointer; it only forwards the three raw addresses.
    jniJNI.RDPSsl_SslEvbufferCallback(SWIGTYPE_p_evbuffer.getCPtr(data), SWIGTYPE_p_evbuffer_cb_info.getCPtr(info), SWIGTYPE_p_void.getCPtr(arg));
  }

  public SWIGTYPE_p_evbuffer GetOutputStream() {
    long cPtr = jniJNI.RDPSsl_GetOutputStream(this.cPtr, this);
    // The returned wrapper never owns the buffer, and a zero address yields null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_evbuffer(cPtr, false);
  }

  public void SetMessagePump(SWIGTYPE_p_void pump) {
    jniJNI.RDPSsl_SetMessagePump(cPtr, this, SWIGTYPE_p_void.getCPtr(pump));
  }

  public void SetSslHostName(String hostName) {
    jniJNI.RDPSsl_SetSslHostName(cPtr, this, hostName);
  }

  public void SetIgnoreSelfSignedCert(boolean ignore) {
    jniJNI.RDPSsl_SetIgnoreSelfSignedCert(cPtr, this, ignore);
  }

  public SWIGTYPE_p_X509 GetPeerCert() {
    long cPtr = jniJNI.RDPSsl_GetPeerCert(this.cPtr, this);
    // As with the output stream, the certificate wrapper does not own its native object, and a
    // zero address yields null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_X509(cPtr, false);
  }

  public void Close() {
    jniJNI.RDPSsl_Close(cPtr, this);
  }

}
