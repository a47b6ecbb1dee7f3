/*
 * Enum-like set of proxy kinds, each tied to the int value that crosses JNI.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class ProxyType {
  public final static ProxyType NONE = new ProxyType("PROXY_NONE");
  public final static ProxyType HTTPS = new ProxyType("PROXY_HTTPS");
  public final static ProxyType SOCKS5 = new ProxyType("PROXY_SOCKS5");
  public final static ProxyType UNKNOWN = new ProxyType("PROXY_UNKNOWN");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ProxyType swigToEnum(int swigValue) {
    // Uses the array slot directly when its value matches, so swigToEnum(2) returns SOCKS5.
    // Otherwise a linear scan runs, and a value such as 7 ends in the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ProxyType.class + " with value " + swigValue);
  }

  private ProxyType(String swigName) {
    this.swigName = swigName;
    // Each constant takes the counter and advances it. The four constants are built before
    // swigNext's own initializer runs, so they start from Java's default 0 and get NONE=0,
    // HTTPS=1, SOCKS5=2 and UNKNOWN=3. The later "swigNext = 0" only resets the counter.
    this.swigValue = swigNext++;
  }

  private ProxyType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ProxyType(String swigName, ProxyType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ProxyType[] swigValues = { NONE, HTTPS, SOCKS5, UNKNOWN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
