/*
 * Maps native VNC error codes to named constants and back. The first constant takes its value from
 * native code, and the others count up from it in declaration order.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class VncErrorCode {
  public final static VncErrorCode incorrectPasswordOrPasswordRequired = new VncErrorCode("VncErrorIncorrectPasswordOrPasswordRequired", jniJNI.VncErrorIncorrectPasswordOrPasswordRequired_get());
  public final static VncErrorCode incorrectPasswordOrPasswordRequiredWithUserName = new VncErrorCode("VncErrorIncorrectPasswordOrPasswordRequiredWithUserName");
  public final static VncErrorCode securityFailureWithMessage = new VncErrorCode("VncErrorSecurityFailureWithMessage");
  public final static VncErrorCode noSecurityType = new VncErrorCode("VncErrorNoSecurityType");
  
  public final int swigValue() {
    return value;
  }
  
  public String toString() {
    return name;
  }
  
  public static VncErrorCode swigToEnum(int swigValue) {
    // The fast path applies when a code's value equals its array index. Otherwise a linear scan
    // runs: with values 5 to 8, a lookup of 6 skips the fast path and finds index 1.
    if (swigValue < allCodes.length && swigValue >= 0 && allCodes[swigValue].value == swigValue)
      return allCodes[swigValue];
    for (int i = 0; i < allCodes.length; i++)
      if (allCodes[i].value == swigValue)
        return allCodes[i];
    throw new IllegalArgumentException("No enum " + VncErrorCode.class + " with value " + swigValue);
  }
  
  private VncErrorCode(String swigName) {
    this.name = swigName;
    // swigNext was set by the previous constructor. So if the native first value is 5, the later
    // codes become 6, 7 and 8.
    this.value = swigNext++;
  }
  
  private VncErrorCode(String swigName, int swigValue) {
    this.name = swigName;
    this.value = swigValue;
    swigNext = swigValue+1;
  }
  
  private VncErrorCode(String swigName, VncErrorCode swigEnum) {
    this.name = swigName;
    this.value = swigEnum.value;
    swigNext = this.value+1;
  }
  
  /**
   * This is declared after the constants so that it captures the built objects rather than nulls.
   */
  private static VncErrorCode[] allCodes = { incorrectPasswordOrPasswordRequired, incorrectPasswordOrPasswordRequiredWithUserName, securityFailureWithMessage, noSecurityType };
  private static int swigNext = 0;
  private final String name;
  private final int value;
}
