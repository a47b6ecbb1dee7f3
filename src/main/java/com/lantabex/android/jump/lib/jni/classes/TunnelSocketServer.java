/*
 * Wraps a native tunnel socket server tied to an XMPP server Jid, using the same pointer and
 * ownership scheme as the client wrapper. Callers hand it server infos, a server address and a
 * tunnel session client through SetServerInfos, SetServerAddress and Attach. The On* methods relay
 * session creation and stream events into the native object. The incoming tunnel request signal is
 * exposed as an opaque handle through a getter and a setter.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class TunnelSocketServer {
  private long nativePointer;
  protected boolean ownsNative;
  
  public TunnelSocketServer(long cPointer, boolean cMemoryOwn)  {
    this.ownsNative = cMemoryOwn;
    this.nativePointer = cPointer;
  }
  
  public static long getCPtr(TunnelSocketServer obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }
  
  protected void finalize() {
    assert nativePointer == 0 || !ownsNative;
  }
  
  /**
   * ownsNative is cleared before the native delete and the pointer is zeroed afterwards, so a
   * second call does nothing. Because the method is synchronized, two threads cannot free the same
   * object.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (ownsNative) {
        ownsNative = false;
        jniJNI.delete_TunnelSocketServer(nativePointer);
      }
      nativePointer = 0;
    }
  }
  
  public void setSignal_incomming_tunnel_request(SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t value)  {
    jniJNI.TunnelSocketServer_signal_incomming_tunnel_request_set(nativePointer, this, SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t.getCPtr(value));
  }
  
  public SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t getSignal_incomming_tunnel_request()  {
    // Each call builds a fresh wrapper around the pointer returned by native code and passes true
    // as its second argument.
    return new SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t(jniJNI.TunnelSocketServer_signal_incomming_tunnel_request_get(nativePointer, this), true);
  }
  
  public TunnelSocketServer(Jid xmpp_server_id)  {
    this(jniJNI.new_TunnelSocketServer(Jid.getCPtr(xmpp_server_id), xmpp_server_id), true);
  }
  
  public void SetServerInfos(SWIGTYPE_p_std__vectorT_ConnectServerInfo_t infos)  {
    jniJNI.TunnelSocketServer_SetServerInfos(nativePointer, this, SWIGTYPE_p_std__vectorT_ConnectServerInfo_t.getCPtr(infos));
  }
  
  public void SetServerAddress(SWIGTYPE_p_talk_base__SocketAddress addr)  {
    jniJNI.TunnelSocketServer_SetServerAddress(nativePointer, this, SWIGTYPE_p_talk_base__SocketAddress.getCPtr(addr));
  }
  
  public void Attach(SWIGTYPE_p_cricket__TunnelSessionClient tunnel_client)  {
    jniJNI.TunnelSocketServer_Attach(nativePointer, this, SWIGTYPE_p_cricket__TunnelSessionClient.getCPtr(tunnel_client));
  }
  
  public void OnTunnelEvent(SWIGTYPE_p_talk_base__StreamInterface stream, int events, int err)  {
    // events and err are passed through unchanged as ints, and native code gives them their
    // meaning.
    jniJNI.TunnelSocketServer_OnTunnelEvent(nativePointer, this, SWIGTYPE_p_talk_base__StreamInterface.getCPtr(stream), events, err);
  }
  
  public void OnTunnelSessionCreate(SWIGTYPE_p_cricket__TunnelSessionClient client, Jid remote_id, String description, SWIGTYPE_p_cricket__Session session)  {
    jniJNI.TunnelSocketServer_OnTunnelSessionCreate(nativePointer, this, SWIGTYPE_p_cricket__TunnelSessionClient.getCPtr(client), Jid.getCPtr(remote_id), remote_id, description, SWIGTYPE_p_cricket__Session.getCPtr(session));
  }
}
