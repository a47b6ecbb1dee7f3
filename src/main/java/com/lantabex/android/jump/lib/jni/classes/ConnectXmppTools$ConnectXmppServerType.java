package com.lantabex.android.jump.lib.jni.classes;

/**
 * Enum-like class whose integer values are shared with native code.
 */
public final class ConnectXmppTools$ConnectXmppServerType {
  /**
   * The first three constants take their values from a counter in declaration order: VNC 0,
   * VNC_TLS 1, RDP 2. Reordering these lines changes their values.
   */
  public final static ConnectXmppTools$ConnectXmppServerType SERVER_VNC = new ConnectXmppTools$ConnectXmppServerType("ConnectXmppServerVnc");
  public final static ConnectXmppTools$ConnectXmppServerType SERVER_VNC_TLS = new ConnectXmppTools$ConnectXmppServerType("ConnectXmppServerVncTls");
  public final static ConnectXmppTools$ConnectXmppServerType SERVER_RDP = new ConnectXmppTools$ConnectXmppServerType("ConnectXmppServerRdp");
  /**
   * This value comes from native code, not from the counter.
   */
  public final static ConnectXmppTools$ConnectXmppServerType SERVER_UNKNOWN = new ConnectXmppTools$ConnectXmppServerType("ConnectXmppServerUnknown", jniJNI.ConnectXmppTools_ConnectXmppServerUnknown_get());

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static ConnectXmppTools$ConnectXmppServerType swigToEnum(int swigValue) {
    // Fast path: the value is used as an array index when the entry at that position holds it.
    // Otherwise a linear scan runs, then an exception is thrown.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ConnectXmppTools$ConnectXmppServerType.class + " with value " + swigValue);
  }

  private ConnectXmppTools$ConnectXmppServerType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ConnectXmppTools$ConnectXmppServerType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ConnectXmppTools$ConnectXmppServerType(String swigName, ConnectXmppTools$ConnectXmppServerType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Order must match the declarations above for the index fast path to hit.
   */
  private static ConnectXmppTools$ConnectXmppServerType[] swigValues = { SERVER_VNC, SERVER_VNC_TLS, SERVER_RDP, SERVER_UNKNOWN };
  private static int swigNext = 0;
}
