/*
 * Wraps a native session callback object so Java code can receive session updates. The no-argument
 * constructor allocates the native object and then links it back to this Java instance. Each
 * callback method picks between the virtual native call and the explicit base implementation by
 * checking the runtime class. The owned flag decides whether delete frees the native memory.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class SessionUpdateHandler {
  private long cPtr;
  protected boolean owned;

  public SessionUpdateHandler(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(SessionUpdateHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_SessionUpdateHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Clearing owned first makes the following delete only zero cPtr, leaving the native object in
   * place.
   */
  protected void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  /**
   * After this, delete and finalization treat the native object as owned elsewhere, and the native
   * side is told the same through change_ownership.
   */
  public void swigReleaseOwnership() {
    owned = false;
    jniJNI.SessionUpdateHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    jniJNI.SessionUpdateHandler_change_ownership(this, cPtr, true);
  }

  public SessionUpdateHandler() {
    this(jniJNI.new_SessionUpdateHandler(), true);
    // Runs only after this(...) has stored cPtr and owned, since both values are passed to the
    // native link.
    jniJNI.SessionUpdateHandler_director_connect(this, cPtr, owned, true);
  }

  public void SessionStateUpdated(SessionManager sessionManager, SessionState state) {
    // Subclasses go through the explicit base implementation to avoid director recursion
    if (getClass() == SessionUpdateHandler.class) {
      jniJNI.SessionUpdateHandler_SessionStateUpdated(cPtr, this, SessionManager.getCPtr(sessionManager), sessionManager, state.swigValue());
    } else {
      jniJNI.SessionUpdateHandler_SessionStateUpdatedSwigExplicitSessionUpdateHandler(cPtr, this, SessionManager.getCPtr(sessionManager), sessionManager, state.swigValue());
    }
  }

  /**
   * Uses the same class check as SessionStateUpdated; arg2 and arg3 pass through as raw pointers.
   */
  public void SessionTransportStatusUpdated(SessionManager sessionManager, TransportBase transport, int status, SWIGTYPE_p_void arg2, SWIGTYPE_p_void arg3) {
    if (getClass() == SessionUpdateHandler.class) {
      jniJNI.SessionUpdateHandler_SessionTransportStatusUpdated(cPtr, this, SessionManager.getCPtr(sessionManager), sessionManager, TransportBase.getCPtr(transport), transport, status, SWIGTYPE_p_void.getCPtr(arg2), SWIGTYPE_p_void.getCPtr(arg3));
    } else {
      jniJNI.SessionUpdateHandler_SessionTransportStatusUpdatedSwigExplicitSessionUpdateHandler(cPtr, this, SessionManager.getCPtr(sessionManager), sessionManager, TransportBase.getCPtr(transport), transport, status, SWIGTYPE_p_void.getCPtr(arg2), SWIGTYPE_p_void.getCPtr(arg3));
    }
  }

}
