/*
 * Holds proxy settings in a native structure: kind, socket address, user name and password. Each
 * accessor is a JNI call against the wrapped address. The no-argument constructor allocates that
 * structure and owns it, so delete() frees it.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class ProxyInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ProxyInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProxyInfo obj) {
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
        jniJNI.delete_ProxyInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setType(ProxyType value) {
    // A null value throws NullPointerException before any native call, because swigValue() is read
    // first.
    jniJNI.ProxyInfo_type_set(swigCPtr, this, value.swigValue());
  }

  public ProxyType getType() {
    // Converts the native int back through ProxyType.swigToEnum, which throws
    // IllegalArgumentException for a value outside 0 to 3.
    return ProxyType.swigToEnum(jniJNI.ProxyInfo_type_get(swigCPtr, this));
  }

  public void setAddress(SWIGTYPE_p_talk_base__SocketAddress value) {
    jniJNI.ProxyInfo_address_set(swigCPtr, this, SWIGTYPE_p_talk_base__SocketAddress.getCPtr(value));
  }

  public SWIGTYPE_p_talk_base__SocketAddress getAddress() {
    // The returned wrapper is built with its ownership flag set to true.
    return new SWIGTYPE_p_talk_base__SocketAddress(jniJNI.ProxyInfo_address_get(swigCPtr, this), true);
  }

  public void setUsername(String value) {
    jniJNI.ProxyInfo_username_set(swigCPtr, this, value);
  }

  public String getUsername() {
    return jniJNI.ProxyInfo_username_get(swigCPtr, this);
  }

  public void setPassword(SWIGTYPE_p_talk_base__CryptString value) {
    jniJNI.ProxyInfo_password_set(swigCPtr, this, SWIGTYPE_p_talk_base__CryptString.getCPtr(value));
  }

  public SWIGTYPE_p_talk_base__CryptString getPassword() {
    return new SWIGTYPE_p_talk_base__CryptString(jniJNI.ProxyInfo_password_get(swigCPtr, this), true);
  }

  public ProxyInfo() {
    this(jniJNI.new_ProxyInfo(), true);
  }

}
