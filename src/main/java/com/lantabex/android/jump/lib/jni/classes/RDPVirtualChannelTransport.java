/*
 * Wraps a native virtual-channel transport. Init ties it to a channel name and a native session
 * handle, and RegisterForOpen returns a native status. The connect, disconnect, stream and id
 * methods forward the base transport calls to the native object. delete() frees the owned derived
 * object, then the base class clears its own pointer.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDPVirtualChannelTransport extends TransportBase {
  private long cPtr;

  public RDPVirtualChannelTransport(long cPtr, boolean cMemoryOwn)
  {
    super(jniJNI.RDPVirtualChannelTransport_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(RDPVirtualChannelTransport obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize()
  {
    // Only checks; the inherited ownership flag must be cleared, or the pointer zeroed, through
    // delete().
    assert ((cPtr == 0) || (!owned));
  }

  @Override
  public synchronized void delete()
  {
    if (cPtr != 0)
    {
      if (owned)
      {
        // Clearing the shared flag first lets super.delete() clear its pointer without a second
        // native free.
        owned = false;
        jniJNI.delete_RDPVirtualChannelTransport(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public RDPVirtualChannelTransport() {
    this(jniJNI.new_RDPVirtualChannelTransport(), true);
  }

  @Override
  public void Connect() {
    jniJNI.RDPVirtualChannelTransport_Connect(cPtr, this);
  }

  @Override
  public void Disconnect() {
    jniJNI.RDPVirtualChannelTransport_Disconnect(cPtr, this);
  }

  @Override
  public void GetStreams(SWIGTYPE_p_p_evbuffer input, SWIGTYPE_p_p_evbuffer send) {
    // Both arguments are pointer-to-pointer addresses, passed as raw values.
    jniJNI.RDPVirtualChannelTransport_GetStreams(cPtr, this, SWIGTYPE_p_p_evbuffer.getCPtr(input), SWIGTYPE_p_p_evbuffer.getCPtr(send));
  }

  @Override
  public int GetID() {
    return jniJNI.RDPVirtualChannelTransport_GetID(cPtr, this);
  }

  public void Init(String channelName, SWIGTYPE_p_rdpc_t pRdpc) {
    jniJNI.RDPVirtualChannelTransport_Init(cPtr, this, channelName, SWIGTYPE_p_rdpc_t.getCPtr(pRdpc));
  }

  public int RegisterForOpen() {
    return jniJNI.RDPVirtualChannelTransport_RegisterForOpen(cPtr, this);
  }

}
