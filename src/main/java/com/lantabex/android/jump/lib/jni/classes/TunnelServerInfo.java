/*
 * Wraps a native record of name, address, port and a ConnectServerInfo, each read and written
 * through native accessors with no Java-side copy.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class TunnelServerInfo {
  private long cPtr;
  protected boolean owned;

  public TunnelServerInfo(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(TunnelServerInfo obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_TunnelServerInfo(cPtr);
      }
      cPtr = 0;
    }
  }

  public void setName(String v) {
    jniJNI.TunnelServerInfo_name_set(cPtr, this, v);
  }

  public String getName() {
    return jniJNI.TunnelServerInfo_name_get(cPtr, this);
  }

  public void setAddress(String v) {
    jniJNI.TunnelServerInfo_address_set(cPtr, this, v);
  }

  public String getAddress() {
    return jniJNI.TunnelServerInfo_address_get(cPtr, this);
  }

  public void setPort(int v) {
    jniJNI.TunnelServerInfo_port_set(cPtr, this, v);
  }

  public int getPort() {
    return jniJNI.TunnelServerInfo_port_get(cPtr, this);
  }

  /**
   * Passes the given object's address to native code for the info field.
   */
  public void setInfo(ConnectServerInfo v) {
    jniJNI.TunnelServerInfo_info_set(cPtr, this, ConnectServerInfo.getCPtr(v), v);
  }

  public ConnectServerInfo getInfo() {
    // A non-owning wrapper is built per call, so deleting it never frees the record's info; 0
    // gives null.
    long infoPtr = jniJNI.TunnelServerInfo_info_get(cPtr, this);
    return (infoPtr == 0) ? null : new ConnectServerInfo(infoPtr, false);
  }

  /**
   * Allocates a native record owned by this wrapper.
   */
  public TunnelServerInfo() {
    this(jniJNI.new_TunnelServerInfo(), true);
  }

}
