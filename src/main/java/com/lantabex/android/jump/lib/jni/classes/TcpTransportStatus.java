/*
 * Maps native TCP transport status integers to two shared Java constants.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class TcpTransportStatus {
  public final static TcpTransportStatus dnsLookup = new TcpTransportStatus("TcpTransportStatusDnsLookup");
  public final static TcpTransportStatus connecting = new TcpTransportStatus("TcpTransportStatusConnecting");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Checks the array slot first, then scans, and throws IllegalArgumentException for unknown
   * numbers; 1 maps to connecting, while -1 fails both checks and throws.
   */
  public static TcpTransportStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TcpTransportStatus.class + " with value " + swigValue);
  }

  /**
   * Each call takes the counter and bumps it, so dnsLookup gets 0 and connecting gets 1 in
   * declaration order.
   */
  private TcpTransportStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit value and moves the counter past it, so a later implicit constant would
   * follow on from it.
   */
  private TcpTransportStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TcpTransportStatus(String swigName, TcpTransportStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TcpTransportStatus[] swigValues = { dnsLookup, connecting };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
