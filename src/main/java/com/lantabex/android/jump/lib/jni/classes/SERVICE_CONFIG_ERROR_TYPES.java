/*
 * Gives native service-configuration error codes type-safe Java constants. Each constant holds a
 * name, returned by toString, and an int, returned by swigValue. The first constant's int comes
 * from the native library when the class loads. Later constants count up from it through the
 * shared swigNext counter, and swigToEnum maps an int back to its constant.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class SERVICE_CONFIG_ERROR_TYPES {
  public final static SERVICE_CONFIG_ERROR_TYPES NO_XMPP_SERVER = new SERVICE_CONFIG_ERROR_TYPES("SERVICE_CONFIG_NO_XMPP_SERVER", jniJNI.SERVICE_CONFIG_NO_XMPP_SERVER_get());
  /**
   * Built right after NO_XMPP_SERVER, so its value is that native value plus one: if the native
   * call returned 3, this constant gets 4.
   */
  public final static SERVICE_CONFIG_ERROR_TYPES NO_STUN_SERVER = new SERVICE_CONFIG_ERROR_TYPES("SERVICE_CONFIG_NO_STUN_SERVER");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * First tries the value as an array index, which works when values match positions. Otherwise it
   * scans every constant. With values 3 and 4, a lookup of 4 fails the bounds check (4 is not
   * below the length 2), and the scan finds it at index 1. A value no constant holds throws
   * IllegalArgumentException.
   */
  public static SERVICE_CONFIG_ERROR_TYPES swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SERVICE_CONFIG_ERROR_TYPES.class + " with value " + swigValue);
  }

  private SERVICE_CONFIG_ERROR_TYPES(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SERVICE_CONFIG_ERROR_TYPES(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SERVICE_CONFIG_ERROR_TYPES(String swigName, SERVICE_CONFIG_ERROR_TYPES swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SERVICE_CONFIG_ERROR_TYPES[] swigValues = { NO_XMPP_SERVER, NO_STUN_SERVER };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
