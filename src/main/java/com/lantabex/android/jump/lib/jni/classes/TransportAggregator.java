/*
 * Wraps a native transport that groups other transports, added with AddTransport and read back by
 * index. Connection and buffer calls go to the aggregator's own address, and GetTransport hands
 * back base-class wrappers that never own what they point to.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class TransportAggregator extends TransportBase {
  private long cPtr;
  public TransportAggregator(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address, while cPtr keeps the aggregator's own address.
    super(jniJNI.TransportAggregator_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(TransportAggregator obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_TransportAggregator(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public TransportAggregator() {
    this(jniJNI.new_TransportAggregator(), true);
  }

  public int GetNumTransports() {
    return jniJNI.TransportAggregator_GetNumTransports(cPtr, this);
  }

  /**
   * Builds a new non-owning TransportBase wrapper on every call, so deleting it leaves the stored
   * transport alone; a 0 pointer from native code gives null.
   */
  public TransportBase GetTransport(int index) {
    long cPtr = jniJNI.TransportAggregator_GetTransport(this.cPtr, this, index);
    return (cPtr == 0) ? null : new TransportBase(cPtr, false);
  }

  /**
   * Passes the base-class address, so a subclass such as TcpTransport goes in through its upcast
   * pointer; the Java object is passed too.
   */
  public void AddTransport(TransportBase newTransport) {
    jniJNI.TransportAggregator_AddTransport(cPtr, this, TransportBase.getCPtr(newTransport), newTransport);
  }

  public void Connect() {
    jniJNI.TransportAggregator_Connect(cPtr, this);
  }

  public void Disconnect() {
    jniJNI.TransportAggregator_Disconnect(cPtr, this);
  }

  public void GetStreams(SWIGTYPE_p_p_evbuffer evBufferInputBuffer, SWIGTYPE_p_p_evbuffer evBufferOutputBuffer) {
    jniJNI.TransportAggregator_GetStreams(cPtr, this, SWIGTYPE_p_p_evbuffer.getCPtr(evBufferInputBuffer), SWIGTYPE_p_p_evbuffer.getCPtr(evBufferOutputBuffer));
  }

  public boolean GetLocalAddress(String bufLocalAddress, long localAddrStrLen, SWIGTYPE_p_unsigned_int localPort) {
    return jniJNI.TransportAggregator_GetLocalAddress(cPtr, this, bufLocalAddress, localAddrStrLen, SWIGTYPE_p_unsigned_int.getCPtr(localPort));
  }

  public int GetID() {
    return jniJNI.TransportAggregator_GetID(cPtr, this);
  }

}
