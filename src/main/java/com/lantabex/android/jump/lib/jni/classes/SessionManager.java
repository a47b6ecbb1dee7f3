package com.lantabex.android.jump.lib.jni.classes;

public class SessionManager extends TransportUpdateHandler {
  private long cPtr;
  public SessionManager(long cPtr, boolean cMemoryOwn) {
    // The pointer is upcast before it reaches the base class. TransportUpdateHandler keeps that
    // address, while cPtr keeps the derived one, and the two may differ.
    super(jniJNI.SessionManager_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(SessionManager obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  /**
   * This frees native memory only while owned is true, then zeroes cPtr so a repeat call does
   * nothing. super.delete() runs afterwards and sees owned already false, so it only clears its
   * own pointer.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_SessionManager(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public SessionManager() {
    this(jniJNI.new_SessionManager(), true);
  }

  public void Init(TransportBase transport, ProtocolBase protocol, MessagePump messagePump, SessionUpdateHandler sessionUpdateHandler) {
    jniJNI.SessionManager_Init(cPtr, this, TransportBase.getCPtr(transport), transport, ProtocolBase.getCPtr(protocol), protocol, MessagePump.getCPtr(messagePump), messagePump, SessionUpdateHandler.getCPtr(sessionUpdateHandler), sessionUpdateHandler);
  }

  public void StartSession() {
    jniJNI.SessionManager_StartSession(cPtr, this);
  }

  public void EndSession() {
    jniJNI.SessionManager_EndSession(cPtr, this);
  }

  public SessionState GetState() {
    return SessionState.swigToEnum(jniJNI.SessionManager_GetState(cPtr, this));
  }

  public void GetTransportErrorCode(SWIGTYPE_p_int error, SWIGTYPE_p_int subError) {
    jniJNI.SessionManager_GetTransportErrorCode(cPtr, this, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p_int.getCPtr(subError));
  }

}
