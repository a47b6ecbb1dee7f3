package com.lantabex.android.jump.lib.jni.classes;

public class TransportAggregator extends TransportBase {
  private long cPtr11;
  public TransportAggregator(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address, while cPtr11 keeps the aggregator's own address.
    super(jniJNI.TransportAggregator_SWIGUpcast(cPtr), cMemoryOwn);
    cPtr11 = cPtr;
  }

  public static long getCPtr(TransportAggregator obj) {
    return (obj == null) ? 0 : obj.cPtr11;
  }

  protected void finalize() {
    assert cPtr11 == 0 || !owned;
  }

  /**
   * Clearing owned before super.delete() prevents a second native delete through the base pointer.
   */
  public synchronized void delete() {
    if (cPtr11 != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_TransportAggregator(cPtr11);
      }
      cPtr11 = 0;
    }
    super.delete();
  }

  public TransportAggregator() {
    this(jniJNI.new_TransportAggregator(), true);
  }

  public int GetNumTransports() {
    return jniJNI.TransportAggregator_GetNumTransports(cPtr11, this);
  }

  public TransportBase GetTransport(int index) {
    long cPtr = jniJNI.TransportAggregator_GetTransport(cPtr11, this, index);
    // This returns a plain, non-owning TransportBase even if the native transport is a subclass,
    // so instanceof checks against SslTransport or TcpTransport fail. The result is null for 0.
    return (cPtr == 0) ? null : new TransportBase(cPtr, false);
  }

  public void AddTransport(TransportBase newTransport) {
    // The owned flag of newTransport is left untouched here. A null argument is passed as 0.
    jniJNI.TransportAggregator_AddTransport(cPtr11, this, TransportBase.getCPtr(newTransport), newTransport);
  }

  public void Connect() {
    jniJNI.TransportAggregator_Connect(cPtr11, this);
  }

  public void Disconnect() {
    jniJNI.TransportAggregator_Disconnect(cPtr11, this);
  }

  public void GetStreams(SWIGTYPE_p_p_evbuffer evBufferInputBuffer, SWIGTYPE_p_p_evbuffer evBufferOutputBuffer) {
    jniJNI.TransportAggregator_GetStreams(cPtr11, this, SWIGTYPE_p_p_evbuffer.getCPtr(evBufferInputBuffer), SWIGTYPE_p_p_evbuffer.getCPtr(evBufferOutputBuffer));
  }

  public boolean GetLocalAddress(String bufLocalAddress, long localAddrStrLen, SWIGTYPE_p_unsigned_int localPort) {
    return jniJNI.TransportAggregator_GetLocalAddress(cPtr11, this, bufLocalAddress, localAddrStrLen, SWIGTYPE_p_unsigned_int.getCPtr(localPort));
  }

  public int GetID() {
    return jniJNI.TransportAggregator_GetID(cPtr11, this);
  }

}
