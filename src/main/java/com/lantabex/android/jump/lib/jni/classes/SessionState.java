/*
 * Maps the native session-state integer to one of four shared Java constants and back. Each
 * constant takes its number from a static counter as it is built, and swigToEnum turns a number
 * from SessionManager.GetState into the matching constant.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class SessionState {
  public final static SessionState ended = new SessionState("SessionStateEnded");
  public final static SessionState connecting = new SessionState("SessionStateConnecting");
  public final static SessionState reconnecting = new SessionState("SessionStateReconnecting");
  public final static SessionState connected = new SessionState("SessionStateConnected");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Tries the number as an array index first, then scans all entries, and throws
   * IllegalArgumentException if none match; for example 2 returns reconnecting straight from its
   * slot, while 7 falls through both checks to the exception.
   */
  public static SessionState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SessionState.class + " with value " + swigValue);
  }

  private SessionState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SessionState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SessionState(String swigName, SessionState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SessionState[] swigValues = { ended, connecting, reconnecting, connected };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
