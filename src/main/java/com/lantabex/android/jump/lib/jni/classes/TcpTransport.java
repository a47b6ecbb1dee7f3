/*
 * Wraps a native transport built on a given event base, taking an IP address and port through
 * SetAddress. Like the other transport subclasses, it keeps its own address in cPtr and hands the
 * upcast address and ownership flag to TransportBase.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class TcpTransport extends TransportBase {
  private long cPtr;
  public TcpTransport(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address, while cPtr keeps the TcpTransport address.
    super(jniJNI.TcpTransport_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(TcpTransport obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_TcpTransport(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  /**
   * The event base pointer goes only to native construction; this wrapper does not keep it, and
   * the new native object is owned.
   */
  public TcpTransport(SWIGTYPE_p_event_base evBase) {
    this(jniJNI.new_TcpTransport(SWIGTYPE_p_event_base.getCPtr(evBase)), true);
  }

  public void SetAddress(String ipAddress, int port) {
    jniJNI.TcpTransport_SetAddress(cPtr, this, ipAddress, port);
  }

  public void Connect() {
    jniJNI.TcpTransport_Connect(cPtr, this);
  }

  public void Disconnect() {
    jniJNI.TcpTransport_Disconnect(cPtr, this);
  }

  public void GetStreams(SWIGTYPE_p_p_evbuffer evBufferInputBuffer, SWIGTYPE_p_p_evbuffer evBufferOutputBuffer) {
    jniJNI.TcpTransport_GetStreams(cPtr, this, SWIGTYPE_p_p_evbuffer.getCPtr(evBufferInputBuffer), SWIGTYPE_p_p_evbuffer.getCPtr(evBufferOutputBuffer));
  }

  public int GetID() {
    return jniJNI.TcpTransport_GetID(cPtr, this);
  }

  /**
   * The boolean result and the local port come back from native code; bufLocalAddress is passed as
   * a Java String along with its stated length.
   */
  public boolean GetLocalAddress(String bufLocalAddress, long localAddrStrLen, SWIGTYPE_p_unsigned_int localPort) {
    return jniJNI.TcpTransport_GetLocalAddress(cPtr, this, bufLocalAddress, localAddrStrLen, SWIGTYPE_p_unsigned_int.getCPtr(localPort));
  }

}
