/*
 * Java side of a native callback object tied to a ConnectXmpp parent, whose On* calls can be
 * served by Java subclasses that override them. The constructor creates the native object, then
 * links this Java object to it. Each On* method checks the runtime class: an exact instance calls
 * the plain native method, while a subclass calls the explicit base-class variant, so a subclass
 * that calls super gets the native default behaviour. Ownership can be moved between Java and
 * native code with swigReleaseOwnership and swigTakeOwnership.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class ConnectXmppCallbacksImpl {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ConnectXmppCallbacksImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectXmppCallbacksImpl obj) {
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
        jniJNI.delete_ConnectXmppCallbacksImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so the following delete() only zeroes swigCPtr and never frees
    // native memory.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Updates the Java flag and tells native code that the Java side no longer owns this object.
    swigCMemOwn = false;
    jniJNI.ConnectXmppCallbacksImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Marks Java as owner on both sides, so a later delete() frees the native object.
    swigCMemOwn = true;
    jniJNI.ConnectXmppCallbacksImpl_change_ownership(this, swigCPtr, true);
  }

  public ConnectXmppCallbacksImpl(ConnectXmpp parent) {
    this(jniJNI.new_ConnectXmppCallbacksImpl(ConnectXmpp.getCPtr(parent), parent), true);
    // Runs after this(...) has set swigCPtr and swigCMemOwn, so the link uses the newly created
    // native address and flag.
    jniJNI.ConnectXmppCallbacksImpl_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void OnSignOn() {
    // The exact-class test selects the plain native call; a subclass instead reaches the
    // explicitly named base implementation.
    if (getClass() == ConnectXmppCallbacksImpl.class) jniJNI.ConnectXmppCallbacksImpl_OnSignOn(swigCPtr, this); else jniJNI.ConnectXmppCallbacksImpl_OnSignOnSwigExplicitConnectXmppCallbacksImpl(swigCPtr, this);
  }

  public void OnSigningIn() {
    if (getClass() == ConnectXmppCallbacksImpl.class) jniJNI.ConnectXmppCallbacksImpl_OnSigningIn(swigCPtr, this); else jniJNI.ConnectXmppCallbacksImpl_OnSigningInSwigExplicitConnectXmppCallbacksImpl(swigCPtr, this);
  }

  public void OnClose(int errcode, int subcode) {
    // errcode and subcode go to native code unchanged.
    if (getClass() == ConnectXmppCallbacksImpl.class) jniJNI.ConnectXmppCallbacksImpl_OnClose(swigCPtr, this, errcode, subcode); else jniJNI.ConnectXmppCallbacksImpl_OnCloseSwigExplicitConnectXmppCallbacksImpl(swigCPtr, this, errcode, subcode);
  }

  public void OnLog(String msg, int level, boolean truncated) {
    if (getClass() == ConnectXmppCallbacksImpl.class) jniJNI.ConnectXmppCallbacksImpl_OnLog(swigCPtr, this, msg, level, truncated); else jniJNI.ConnectXmppCallbacksImpl_OnLogSwigExplicitConnectXmppCallbacksImpl(swigCPtr, this, msg, level, truncated);
  }

  public void OnStatusUpdate(Jid jid, boolean available) {
    // jid is passed both as an address and as a Java reference.
    if (getClass() == ConnectXmppCallbacksImpl.class) jniJNI.ConnectXmppCallbacksImpl_OnStatusUpdate(swigCPtr, this, Jid.getCPtr(jid), jid, available); else jniJNI.ConnectXmppCallbacksImpl_OnStatusUpdateSwigExplicitConnectXmppCallbacksImpl(swigCPtr, this, Jid.getCPtr(jid), jid, available);
  }

  public void OnServerInfo(ConnectServerInfo info) {
    if (getClass() == ConnectXmppCallbacksImpl.class) jniJNI.ConnectXmppCallbacksImpl_OnServerInfo(swigCPtr, this, ConnectServerInfo.getCPtr(info), info); else jniJNI.ConnectXmppCallbacksImpl_OnServerInfoSwigExplicitConnectXmppCallbacksImpl(swigCPtr, this, ConnectServerInfo.getCPtr(info), info);
  }

  public void OnIncommingTunnelRequest(ConnectServerInfo info) {
    if (getClass() == ConnectXmppCallbacksImpl.class) jniJNI.ConnectXmppCallbacksImpl_OnIncommingTunnelRequest(swigCPtr, this, ConnectServerInfo.getCPtr(info), info); else jniJNI.ConnectXmppCallbacksImpl_OnIncommingTunnelRequestSwigExplicitConnectXmppCallbacksImpl(swigCPtr, this, ConnectServerInfo.getCPtr(info), info);
  }

}
