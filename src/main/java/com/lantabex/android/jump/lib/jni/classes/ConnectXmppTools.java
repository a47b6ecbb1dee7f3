package com.lantabex.android.jump.lib.jni.classes;

/**
 * Holder for static tunnel and server helpers. An instance owns a native object only when built
 * with the no-argument constructor.
 */
public class ConnectXmppTools {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ConnectXmppTools(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectXmppTools obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    assert swigCPtr == 0 || !swigCMemOwn;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jniJNI.delete_ConnectXmppTools(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static String GenerateUniqueServerResource() {
    return jniJNI.ConnectXmppTools_GenerateUniqueServerResource();
  }

  public static String TunnelNameForServer(ConnectXmppTools$ConnectXmppServerType theType) {
    // A null theType throws NullPointerException before any native call.
    return jniJNI.ConnectXmppTools_TunnelNameForServer(theType.swigValue());
  }

  public static ConnectXmppTools$ConnectXmppServerType ServerTypeForTunnelName(String serverName) {
    // A native value that matches no listed type makes swigToEnum throw IllegalArgumentException.
    return ConnectXmppTools$ConnectXmppServerType.swigToEnum(jniJNI.ConnectXmppTools_ServerTypeForTunnelName(serverName));
  }

  public static boolean IsServerJid(Jid jid) {
    return jniJNI.ConnectXmppTools_IsServerJid(Jid.getCPtr(jid), jid);
  }

  public ConnectXmppTools() {
    this(jniJNI.new_ConnectXmppTools(), true);
  }

}
