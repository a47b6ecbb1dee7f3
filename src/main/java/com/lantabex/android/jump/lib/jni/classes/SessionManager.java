package com.lantabex.android.jump.lib.jni.classes;

public class SessionManager extends TransportUpdateHandler {
  private long cPtr8;
  public SessionManager(long cPtr, boolean cMemoryOwn) {
    // The pointer is upcast before it reaches the base class. TransportUpdateHandler keeps that
    // address, while cPtr8 keeps the derived one, and the two may differ.
    super(jniJNI.SessionManager_SWIGUpcast(cPtr), cMemoryOwn);
    cPtr8 = cPtr;
  }

  public static long getCPtr(SessionManager obj) {
    return (obj == null) ? 0 : obj.cPtr8;
  }

  protected void finalize() {
    assert cPtr8 == 0 || !owned;
  }

  /**
   * This frees native memory only while owned is true, then zeroes cPtr8 so a repeat call does
   * nothing. super.delete() runs afterwards and sees owned already false, so it only clears its
   * own pointer.
   */
  public synchronized void delete() {
    if (cPtr8 != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_SessionManager(cPtr8);
      }
      cPtr8 = 0;
    }
    super.delete();
  }

  public SessionManager() {
    this(jniJNI.new_SessionManager(), true);
  }

  public void Init(TransportBase transport, ProtocolBase protocol, MessagePump messagePump, SessionUpdateHandler sessionUpdateHandler) {
    jniJNI.SessionManager_Init(cPtr8, this, TransportBase.getCPtr(transport), transport, ProtocolBase.getCPtr(protocol), protocol, MessagePump.getCPtr(messagePump), messagePump, SessionUpdateHandler.getCPtr(sessionUpdateHandler), sessionUpdateHandler);
  }

  public void StartSession() {
    jniJNI.SessionManager_StartSession(cPtr8, this);
  }

  public void EndSession() {
    jniJNI.SessionManager_EndSession(cPtr8, this);
  }

  public SessionState GetState() {
    return SessionState.swigToEnum(jniJNI.SessionManager_GetState(cPtr8, this));
  }

  public void GetTransportErrorCode(SWIGTYPE_p_int error, SWIGTYPE_p_int subError) {
    jniJNI.SessionManager_GetTransportErrorCode(cPtr8, this, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p_int.getCPtr(subError));
  }

}
