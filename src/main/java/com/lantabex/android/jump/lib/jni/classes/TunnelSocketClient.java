/*
 * Wraps a native tunnel socket client behind a raw pointer and forwards each call through jniJNI
 * with that pointer. The ownsNative flag decides whether delete() frees the native object. After
 * delete() the pointer is zero, and any later call passes 0 to native code.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class TunnelSocketClient {
  private long nativePointer;
  protected boolean ownsNative;
  
  public TunnelSocketClient(long cPointer, boolean cMemoryOwn)  {
    this.ownsNative = cMemoryOwn;
    this.nativePointer = cPointer;
  }
  
  /**
   * A null wrapper maps to pointer 0, which is how an absent argument reaches native code.
   */
  public static long getCPtr(TunnelSocketClient obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }
  
  protected void finalize() {
    assert nativePointer == 0 || !ownsNative;
  }
  
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (ownsNative) {
        ownsNative = false;
        jniJNI.delete_TunnelSocketClient(nativePointer);
      }
      nativePointer = 0;
    }
  }
  
  public TunnelSocketClient(SWIGTYPE_p_cricket__TunnelSessionClient tunnel_client)  {
    // Objects built this way own their native peer, so delete() is the call that frees it.
    this(jniJNI.new_TunnelSocketClient(SWIGTYPE_p_cricket__TunnelSessionClient.getCPtr(tunnel_client)), true);
  }
  
  public boolean CreateTunnelListenerToServer(Jid remote_jid, String host, SWIGTYPE_p_talk_base__SocketAddress src, SWIGTYPE_p_talk_base__SocketAddress dst)  {
    return jniJNI.TunnelSocketClient_CreateTunnelListenerToServer(nativePointer, this, Jid.getCPtr(remote_jid), remote_jid, host, SWIGTYPE_p_talk_base__SocketAddress.getCPtr(src), SWIGTYPE_p_talk_base__SocketAddress.getCPtr(dst));
  }
  
  public void OnListenerConnect(SWIGTYPE_p_talk_base__AsyncSocket in)  {
    jniJNI.TunnelSocketClient_OnListenerConnect(nativePointer, this, SWIGTYPE_p_talk_base__AsyncSocket.getCPtr(in));
  }
  
  public void SetSocketToStreamWrapper(ISocketToStream fun)  {
    jniJNI.TunnelSocketClient_SetSocketToStreamWrapper(nativePointer, this, ISocketToStream.getCPtr(fun), fun);
  }

}
