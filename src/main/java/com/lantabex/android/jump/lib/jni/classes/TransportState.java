/*
 * Maps native transport state integers to three shared Java constants, read by
 * TransportBase.GetCurrentState and passed on by TransportUpdateHandler.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class TransportState {
  /**
   * Declaration order sets the values: disconnected 0, connected 1, connecting 2.
   */
  public final static TransportState disconnected = new TransportState("TransportStateDisconnected");
  public final static TransportState connected = new TransportState("TransportStateConnected");
  public final static TransportState connecting = new TransportState("TransportStateConnecting");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Index lookup first, then a scan; for example 1 returns connected from its array slot, while 3
   * fails both and throws.
   */
  public static TransportState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TransportState.class + " with value " + swigValue);
  }

  private TransportState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TransportState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TransportState(String swigName, TransportState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TransportState[] swigValues = { disconnected, connected, connecting };
  /**
   * This reset runs after the constants above are built, so their stored values stay as assigned.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
