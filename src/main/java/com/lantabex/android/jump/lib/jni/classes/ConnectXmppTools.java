/*
 * Static helpers for server types, resources and server Jids, all computed in native code. Server
 * types appear in Java as the nested ConnectXmppServerType constants and cross the native boundary
 * as plain ints via swigValue and swigToEnum.
 */
package com.lantabex.android.jump.lib.jni.classes;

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

  public static String TunnelNameForServer(ConnectXmppServerType theType) {
    // Sends the constant's int value; a null theType throws NullPointerException.
    return jniJNI.ConnectXmppTools_TunnelNameForServer(theType.swigValue());
  }

  public static ConnectXmppServerType ServerTypeForTunnelName(String serverName) {
    // Native code returns an int, which swigToEnum maps back to a constant or rejects with
    // IllegalArgumentException.
    return ConnectXmppServerType.swigToEnum(jniJNI.ConnectXmppTools_ServerTypeForTunnelName(serverName));
  }

  public static boolean IsServerJid(Jid jid) {
    return jniJNI.ConnectXmppTools_IsServerJid(Jid.getCPtr(jid), jid);
  }

  public ConnectXmppTools() {
    this(jniJNI.new_ConnectXmppTools(), true);
  }


  /**
   * Enum-like class whose constants carry an int value. Unnumbered constants take the next value
   * in sequence, so SERVER_VNC, SERVER_VNC_TLS and SERVER_RDP get 0, 1 and 2.
   */
  public final static class ConnectXmppServerType {
    public final static ConnectXmppServerType SERVER_VNC = new ConnectXmppServerType("ConnectXmppServerVnc");
    public final static ConnectXmppServerType SERVER_VNC_TLS = new ConnectXmppServerType("ConnectXmppServerVncTls");
    public final static ConnectXmppServerType SERVER_RDP = new ConnectXmppServerType("ConnectXmppServerRdp");
    /**
     * Its value comes from native code, and swigNext then continues from that value plus one.
     */
    public final static ConnectXmppServerType SERVER_UNKNOWN = new ConnectXmppServerType("ConnectXmppServerUnknown", jniJNI.ConnectXmppTools_ConnectXmppServerUnknown_get());

    public final int swigValue() {
      return swigValue;
    }

    public final String toString() {
      return swigName;
    }

    public static ConnectXmppServerType swigToEnum(int swigValue) {
      // Fast path: when the value equals the index, as with 2 for SERVER_RDP, the lookup is
      // direct. Otherwise a linear scan finds values such as a native SERVER_UNKNOWN that differs
      // from its index 3.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + ConnectXmppServerType.class + " with value " + swigValue);
    }

    private ConnectXmppServerType(String swigName) {
      this.swigName = swigName;
      // Assigns the current counter and then advances it, which produces the sequential values 0,
      // 1 and 2.
      this.swigValue = swigNext++;
    }

    private ConnectXmppServerType(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private ConnectXmppServerType(String swigName, ConnectXmppServerType swigEnum) {
      this.swigName = swigName;
      // Copies another constant's value, and numbering continues from that value plus one.
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private final int swigValue;
    private final String swigName;
    /**
     * Declared after the constants, so static initialization has already built them and the array
     * holds no nulls.
     */
    private static ConnectXmppServerType[] swigValues = { SERVER_VNC, SERVER_VNC_TLS, SERVER_RDP, SERVER_UNKNOWN };
    private static int swigNext = 0;
  }
}
