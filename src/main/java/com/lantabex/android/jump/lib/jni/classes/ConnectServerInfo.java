/*
 * Java handle to a native server connection record. It is built empty or from a Jid, SetServer
 * fills in a host, tunnel name and port, and accessors and a property lookup read it back. jid
 * returns an owned Jid that needs its own delete. tunnel_name, host and AllProps return wrappers
 * that do not own their memory. The const variants, getJidString and getPropWithValue return plain
 * Java strings.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class ConnectServerInfo
{
  private long nativePtr;
  protected boolean memoryOwned;

  public ConnectServerInfo(long cPtr, boolean cMemoryOwn)
  {
    memoryOwned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(ConnectServerInfo obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize()
  {
    assert nativePtr == 0 || !memoryOwned;
  }

  public synchronized void delete()
  {
    if (nativePtr != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        jniJNI.delete_ConnectServerInfo(nativePtr);
      }
      // Zeroed even for an unowned record, so later calls on this handle send pointer 0.
      nativePtr = 0;
    }
  }

  public ConnectServerInfo()
  {
    this(jniJNI.new_ConnectServerInfo__SWIG_0(), true);
  }

  public ConnectServerInfo(Jid jid)
  {
    this(jniJNI.new_ConnectServerInfo__SWIG_1(Jid.getCPtr(jid), jid), true);
  }

  public void SetServer(String host, String tunnelName, int port)
  {
    jniJNI.ConnectServerInfo_SetServer(nativePtr, this, host, tunnelName, port);
  }

  public SWIGTYPE_p_std__mapT_std__string_std__string_t AllProps()
  {
    // Wrapped with ownership false, so the map wrapper is not the owner of the map's memory.
    return new SWIGTYPE_p_std__mapT_std__string_std__string_t(
        jniJNI.ConnectServerInfo_AllProps(nativePtr, this), false);
  }

  public Jid jid()
  {
    return new Jid(jniJNI.ConnectServerInfo_jid(nativePtr, this), true);
  }

  public SWIGTYPE_p_std__string tunnel_name()
  {
    return new SWIGTYPE_p_std__string(jniJNI.ConnectServerInfo_tunnel_name(nativePtr, this), false);
  }

  public SWIGTYPE_p_std__string host()
  {
    return new SWIGTYPE_p_std__string(jniJNI.ConnectServerInfo_host(nativePtr, this), false);
  }

  public String tunnel_name_const()
  {
    return jniJNI.ConnectServerInfo_tunnel_name_const(nativePtr, this);
  }

  public String host_const()
  {
    return jniJNI.ConnectServerInfo_host_const(nativePtr, this);
  }

  public int port()
  {
    return jniJNI.ConnectServerInfo_port(nativePtr, this);
  }

  public String getJidString()
  {
    return jniJNI.ConnectServerInfo_getJidString(nativePtr, this);
  }

  /**
   * The key goes to native code as a Java string, and the value comes back as one.
   */
  public String getPropWithValue(String key)
  {
    return jniJNI.ConnectServerInfo_getPropWithValue(nativePtr, this, key);
  }

}
