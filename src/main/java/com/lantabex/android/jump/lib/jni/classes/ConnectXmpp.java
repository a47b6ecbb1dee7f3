/*
 * Gives Java code a handle to one native XMPP connection object and forwards each call to a static
 * entry point in jniJNI, passing the native address held in swigCPtr. The no-argument constructor
 * creates the native object and owns it. The sigslot signal fields are read and written as opaque
 * pointer wrappers, and the tunnel, login, logging and state calls all act on that same native
 * instance. Native memory is freed only by an explicit delete(); after that, swigCPtr is 0 and any
 * later call passes 0 to native code.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class ConnectXmpp {
  /**
   * Native address of the wrapped object; it is 0 once delete() has run or when the wrapper was
   * built around a null pointer.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object in delete(); false for
   * borrowed pointers.
   */
  protected boolean swigCMemOwn;

  /**
   * Builds a wrapper around an existing native pointer; cMemoryOwn decides whether delete() later
   * frees it.
   */
  public ConnectXmpp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0, so native code receives a null pointer instead of Java
   * throwing.
   */
  public static long getCPtr(ConnectXmpp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Frees nothing; with assertions enabled it only checks that an owning wrapper was deleted
    // before collection, so owners must call delete() themselves.
    assert swigCPtr == 0 || !swigCMemOwn;
  }

  /**
   * Synchronized and clears the flag before the native free, so concurrent or repeated calls free
   * the native object at most once; later calls see swigCPtr 0 and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jniJNI.delete_ConnectXmpp(swigCPtr);
      }
      // Zeroed even for non-owning wrappers, so this handle stops pointing at memory it does not
      // control.
      swigCPtr = 0;
    }
  }

  public void setSignalXmppStatusUpdate(SWIGTYPE_p_sigslot__signal2T_buzz__Jid_const_R_bool_t value) {
    // Passes the signal's raw address plus this, so the Java wrapper stays reachable for the
    // duration of the native call.
    jniJNI.ConnectXmpp_SignalXmppStatusUpdate_set(swigCPtr, this, SWIGTYPE_p_sigslot__signal2T_buzz__Jid_const_R_bool_t.getCPtr(value));
  }

  public SWIGTYPE_p_sigslot__signal2T_buzz__Jid_const_R_bool_t getSignalXmppStatusUpdate() {
    long cPtr = jniJNI.ConnectXmpp_SignalXmppStatusUpdate_get(swigCPtr, this);
    // The returned wrapper is created with the ownership flag true, while GetXmppThread and the
    // stream-returning CreateTunnelClient pass false.
    return new SWIGTYPE_p_sigslot__signal2T_buzz__Jid_const_R_bool_t(cPtr, true);
  }

  public void setSignalXmppServerInfo(SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t value) {
    jniJNI.ConnectXmpp_SignalXmppServerInfo_set(swigCPtr, this, SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t.getCPtr(value));
  }

  public SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t getSignalXmppServerInfo() {
    long cPtr = jniJNI.ConnectXmpp_SignalXmppServerInfo_get(swigCPtr, this);
    return new SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t(cPtr, true);
  }

  public void setSignalXmppSignOn(SWIGTYPE_p_sigslot__signal0T_t value) {
    jniJNI.ConnectXmpp_SignalXmppSignOn_set(swigCPtr, this, SWIGTYPE_p_sigslot__signal0T_t.getCPtr(value));
  }

  public SWIGTYPE_p_sigslot__signal0T_t getSignalXmppSignOn() {
    long cPtr = jniJNI.ConnectXmpp_SignalXmppSignOn_get(swigCPtr, this);
    return new SWIGTYPE_p_sigslot__signal0T_t(cPtr, true);
  }

  public void setSignalXmppSigningIn(SWIGTYPE_p_sigslot__signal0T_t value) {
    jniJNI.ConnectXmpp_SignalXmppSigningIn_set(swigCPtr, this, SWIGTYPE_p_sigslot__signal0T_t.getCPtr(value));
  }

  public SWIGTYPE_p_sigslot__signal0T_t getSignalXmppSigningIn() {
    long cPtr = jniJNI.ConnectXmpp_SignalXmppSigningIn_get(swigCPtr, this);
    return new SWIGTYPE_p_sigslot__signal0T_t(cPtr, true);
  }

  public void setSignalXmppClose(SWIGTYPE_p_sigslot__signal2T_int_int_t value) {
    jniJNI.ConnectXmpp_SignalXmppClose_set(swigCPtr, this, SWIGTYPE_p_sigslot__signal2T_int_int_t.getCPtr(value));
  }

  public SWIGTYPE_p_sigslot__signal2T_int_int_t getSignalXmppClose() {
    long cPtr = jniJNI.ConnectXmpp_SignalXmppClose_get(swigCPtr, this);
    return new SWIGTYPE_p_sigslot__signal2T_int_int_t(cPtr, true);
  }

  public void setSignalLog(SWIGTYPE_p_sigslot__signal3T_char_const_p_int_bool_t value) {
    jniJNI.ConnectXmpp_SignalLog_set(swigCPtr, this, SWIGTYPE_p_sigslot__signal3T_char_const_p_int_bool_t.getCPtr(value));
  }

  public SWIGTYPE_p_sigslot__signal3T_char_const_p_int_bool_t getSignalLog() {
    long cPtr = jniJNI.ConnectXmpp_SignalLog_get(swigCPtr, this);
    return new SWIGTYPE_p_sigslot__signal3T_char_const_p_int_bool_t(cPtr, true);
  }

  public void setSignalXmppIncommingTunnelRequest(SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t value) {
    jniJNI.ConnectXmpp_SignalXmppIncommingTunnelRequest_set(swigCPtr, this, SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t.getCPtr(value));
  }

  public SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t getSignalXmppIncommingTunnelRequest() {
    long cPtr = jniJNI.ConnectXmpp_SignalXmppIncommingTunnelRequest_get(swigCPtr, this);
    return new SWIGTYPE_p_sigslot__signal1T_ConnectServerInfo_R_t(cPtr, true);
  }

  public ConnectXmpp() {
    // Creates a fresh native connection object and marks this wrapper as its owner.
    this(jniJNI.new_ConnectXmpp(), true);
  }

  public void SetTunnelServers(ConnectServerInfo serversIn, int numServers) {
    // Passes the address of serversIn together with numServers, which is the count of entries
    // native code reads from that address.
    jniJNI.ConnectXmpp_SetTunnelServers(swigCPtr, this, ConnectServerInfo.getCPtr(serversIn), serversIn, numServers);
  }

  public void CreateTunnelClient(SWIGTYPE_p_talk_base__SocketAddress localAddr, Jid server, String tunnelType, SWIGTYPE_p_int seamless, ISocketToStream sink) {
    // This overload also hands over the sink, which is passed by address and as a Java reference.
    jniJNI.ConnectXmpp_CreateTunnelClient__SWIG_0(swigCPtr, this, SWIGTYPE_p_talk_base__SocketAddress.getCPtr(localAddr), Jid.getCPtr(server), server, tunnelType, SWIGTYPE_p_int.getCPtr(seamless), ISocketToStream.getCPtr(sink), sink);
  }

  public void CreateTunnelClient(SWIGTYPE_p_talk_base__SocketAddress localAddr, Jid server, String tunnelType, SWIGTYPE_p_int seamless) {
    // The same call without a sink, routed to a separate native overload.
    jniJNI.ConnectXmpp_CreateTunnelClient__SWIG_1(swigCPtr, this, SWIGTYPE_p_talk_base__SocketAddress.getCPtr(localAddr), Jid.getCPtr(server), server, tunnelType, SWIGTYPE_p_int.getCPtr(seamless));
  }

  public void CreateTunnelClient2(SWIGTYPE_p_talk_base__SocketAddress localAddr, Jid server, String tunnelType, SWIGTYPE_p_unsigned_int tunnelCapabilities, SWIGTYPE_p_unsigned_int seamless, ISocketToStream sink) {
    // Like CreateTunnelClient, but adds a tunnelCapabilities pointer and takes seamless as an
    // unsigned int pointer.
    jniJNI.ConnectXmpp_CreateTunnelClient2__SWIG_0(swigCPtr, this, SWIGTYPE_p_talk_base__SocketAddress.getCPtr(localAddr), Jid.getCPtr(server), server, tunnelType, SWIGTYPE_p_unsigned_int.getCPtr(tunnelCapabilities), SWIGTYPE_p_unsigned_int.getCPtr(seamless), ISocketToStream.getCPtr(sink), sink);
  }

  public void CreateTunnelClient2(SWIGTYPE_p_talk_base__SocketAddress localAddr, Jid server, String tunnelType, SWIGTYPE_p_unsigned_int tunnelCapabilities, SWIGTYPE_p_unsigned_int seamless) {
    jniJNI.ConnectXmpp_CreateTunnelClient2__SWIG_1(swigCPtr, this, SWIGTYPE_p_talk_base__SocketAddress.getCPtr(localAddr), Jid.getCPtr(server), server, tunnelType, SWIGTYPE_p_unsigned_int.getCPtr(tunnelCapabilities), SWIGTYPE_p_unsigned_int.getCPtr(seamless));
  }

  public void DestroyTunnel(int socket) {
    // Identifies the tunnel by an int socket value rather than by a wrapper object.
    jniJNI.ConnectXmpp_DestroyTunnel(swigCPtr, this, socket);
  }

  public SWIGTYPE_p_talk_base__StreamInterface CreateTunnelClient(Jid server, String tunnelType) {
    long cPtr = jniJNI.ConnectXmpp_CreateTunnelClient__SWIG_2(swigCPtr, this, Jid.getCPtr(server), server, tunnelType);
    // Returns null when native code returns 0; otherwise the stream is non-owning, so deleting the
    // wrapper never frees it.
    return (cPtr == 0) ? null : new SWIGTYPE_p_talk_base__StreamInterface(cPtr, false);
  }

  public void SetLogging(boolean flag) {
    jniJNI.ConnectXmpp_SetLogging(swigCPtr, this, flag);
  }

  public void DisableLoggingCensoring() {
    jniJNI.ConnectXmpp_DisableLoggingCensoring(swigCPtr, this);
  }

  public void DisablePingTask() {
    jniJNI.ConnectXmpp_DisablePingTask(swigCPtr, this);
  }

  public void SetProductId(String productId, String productVersion) {
    jniJNI.ConnectXmpp_SetProductId(swigCPtr, this, productId, productVersion);
  }

  public void XmppSetProxyInfo(ProxyInfo info) {
    jniJNI.ConnectXmpp_XmppSetProxyInfo(swigCPtr, this, ProxyInfo.getCPtr(info), info);
  }

  public void XmppGetServerInfo(Jid toJid) {
    jniJNI.ConnectXmpp_XmppGetServerInfo(swigCPtr, this, Jid.getCPtr(toJid), toJid);
  }

  public void XmppLogin(String user, String pass, String resource) {
    // The three strings are converted by JNI; this class keeps no copy on the Java side.
    jniJNI.ConnectXmpp_XmppLogin(swigCPtr, this, user, pass, resource);
  }

  public void XmppSetReconnectCreds(String user, String pass, String resource) {
    jniJNI.ConnectXmpp_XmppSetReconnectCreds(swigCPtr, this, user, pass, resource);
  }

  public void XmppReconnect() {
    jniJNI.ConnectXmpp_XmppReconnect(swigCPtr, this);
  }

  public void XmppStop() {
    jniJNI.ConnectXmpp_XmppStop(swigCPtr, this);
  }

  public void XmppPing() {
    jniJNI.ConnectXmpp_XmppPing(swigCPtr, this);
  }

  public boolean XmppIsDisconnected() {
    // Both state queries ask native code directly; nothing is cached in Java.
    return jniJNI.ConnectXmpp_XmppIsDisconnected(swigCPtr, this);
  }

  public boolean XmppIsConnected() {
    return jniJNI.ConnectXmpp_XmppIsConnected(swigCPtr, this);
  }

  public SWIGTYPE_p_talk_base__Thread GetXmppThread() {
    long cPtr = jniJNI.ConnectXmpp_GetXmppThread(swigCPtr, this);
    // Returns null for a 0 address; otherwise the thread wrapper does not own the native thread.
    return (cPtr == 0) ? null : new SWIGTYPE_p_talk_base__Thread(cPtr, false);
  }

  public Jid Jid() {
    // Non-owning and not null-checked, so a 0 address from native code yields a Jid wrapping 0
    // rather than null.
    return new Jid(jniJNI.ConnectXmpp_Jid(swigCPtr, this), false);
  }

  public static void CensorEmailAddresses(SWIGTYPE_p_std__string data, SWIGTYPE_p_std__string replacement) {
    // Static, so no instance address or this is passed; both strings travel as raw std::string
    // pointers.
    jniJNI.ConnectXmpp_CensorEmailAddresses(SWIGTYPE_p_std__string.getCPtr(data), SWIGTYPE_p_std__string.getCPtr(replacement));
  }

  public static boolean IsAuthTag(String name) {
    return jniJNI.ConnectXmpp_IsAuthTag(name);
  }

  public static boolean IsPresenceTagFromSomeoneElse(String name, SWIGTYPE_p_std__string otherPerson) {
    // otherPerson is passed as a raw std::string pointer alongside the name.
    return jniJNI.ConnectXmpp_IsPresenceTagFromSomeoneElse(name, SWIGTYPE_p_std__string.getCPtr(otherPerson));
  }

  public static String EscapeJidNode(String node) {
    // Static string transform that runs entirely in native code; UnescapeJidNode below is the
    // matching reverse call.
    return jniJNI.ConnectXmpp_EscapeJidNode(node);
  }

  public static String UnescapeJidNode(String node) {
    return jniJNI.ConnectXmpp_UnescapeJidNode(node);
  }

}
