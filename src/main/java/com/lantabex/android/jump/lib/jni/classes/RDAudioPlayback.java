/*
 * Enum-like set of three audio playback modes, each tied to an int for JNI.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class RDAudioPlayback {
  public final static RDAudioPlayback OFF = new RDAudioPlayback("RDAudioPlaybackOff");
  public final static RDAudioPlayback ON_SERVER = new RDAudioPlayback("RDAudioPlaybackOnServer");
  public final static RDAudioPlayback ON_CLIENT = new RDAudioPlayback("RDAudioPlaybackOnClient");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Index lookup comes first, then a scan. The values are 0, 1 and 2 in declaration order, so
   * swigToEnum(1) returns ON_SERVER, and any value outside 0 to 2 throws IllegalArgumentException.
   */
  public static RDAudioPlayback swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RDAudioPlayback.class + " with value " + swigValue);
  }

  private RDAudioPlayback(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RDAudioPlayback(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Alias constructor: it shares the value of an existing constant and moves the counter past it.
   */
  private RDAudioPlayback(String swigName, RDAudioPlayback swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RDAudioPlayback[] swigValues = { OFF, ON_SERVER, ON_CLIENT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
