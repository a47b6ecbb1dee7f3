/*
 * Wraps native RDP protocol error codes as a type-safe enum. negotiate takes its number from
 * jniJNI, and each later constant takes the next integer. If the native value were 7, the five
 * constants would hold 7 through 11. swigToEnum maps a number back to its constant.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class rdpc_protocol_error_info {
  public final static rdpc_protocol_error_info negotiate = new rdpc_protocol_error_info("rdpcProtocolErrorNegotiate", jniJNI.rdpcProtocolErrorNegotiate_get());
  public final static rdpc_protocol_error_info reconnectRequired = new rdpc_protocol_error_info("rdpcProtocolReconnectRequired");
  public final static rdpc_protocol_error_info sslError = new rdpc_protocol_error_info("rdpcProtocolSslError");
  public final static rdpc_protocol_error_info nlaAuthenticationFailure = new rdpc_protocol_error_info("rdpcNlaAuthenticationFailure");
  public final static rdpc_protocol_error_info serverErrorPdu = new rdpc_protocol_error_info("rdpcServerErrorPDU");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * First tries the array slot whose index equals the value, which hits only when values equal
   * indexes. Otherwise it scans all five: with the example above, 9 finds sslError. Any unknown
   * number throws IllegalArgumentException.
   */
  public static rdpc_protocol_error_info swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + rdpc_protocol_error_info.class + " with value " + swigValue);
  }

  private rdpc_protocol_error_info(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private rdpc_protocol_error_info(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private rdpc_protocol_error_info(String swigName, rdpc_protocol_error_info swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static rdpc_protocol_error_info[] swigValues = { negotiate, reconnectRequired, sslError, nlaAuthenticationFailure, serverErrorPdu };
  /**
   * Static fields initialize in text order, so this reset to 0 runs after all five constants are
   * built and does not change them.
   */
  private static int swigNext = 0;
}
