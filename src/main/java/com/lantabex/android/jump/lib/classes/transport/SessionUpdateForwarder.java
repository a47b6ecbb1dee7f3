/*
 * Forwards native session-manager updates to the session's handler. On a state change it reads the
 * current transport error through two native int cells, copies both values out, frees the cells
 * and posts a SessionStateTask. A transport status change posts a TransportStatusTask holding the
 * transport object.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_int;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_void;
import com.lantabex.android.jump.lib.jni.classes.SessionManager;
import com.lantabex.android.jump.lib.jni.classes.SessionState;
import com.lantabex.android.jump.lib.jni.classes.SessionUpdateHandler;
import com.lantabex.android.jump.lib.jni.classes.TransportBase;
import com.lantabex.android.jump.lib.jni.classes.jni;

public class SessionUpdateForwarder extends SessionUpdateHandler  {

    RDSession session;

    public SessionUpdateForwarder(RDSession session )  {
        this.session=session;
    }


    @Override
    public void SessionStateUpdated(SessionManager nativeSessionManager, SessionState newState)  {
        // Each new_intp must be matched by a delete_intp below; a return or exception between them
        // would leave the native cell allocated.
        SWIGTYPE_p_int _pErrorCode = jni.new_intp();
        SWIGTYPE_p_int _pTransportId= jni.new_intp();
        // The first pointer gets the id of the failing transport, the second its errno-style code
        // (RDSession.onSessionStateUpdated keeps them as transportId and transportError).
        nativeSessionManager.GetTransportErrorCode(_pTransportId, _pErrorCode);
        int _transportId=jni.intp_value(_pTransportId);
        int _errorCode = jni.intp_value(_pErrorCode);
        // The cells are freed only after intp_value has copied both values, because the posted
        // task runs later and must not read freed cells.
        jni.delete_intp(_pTransportId);
        jni.delete_intp(_pErrorCode);
        session.getHandler().post(new SessionStateTask(this, nativeSessionManager, newState, _transportId, _errorCode));
    }

    @Override
    public void SessionTransportStatusUpdated(SessionManager nativeSessionManager,
                                              TransportBase transport,
                                              int transportStatus,
                                              SWIGTYPE_p_void a,
                                              SWIGTYPE_p_void b)
    {
        session.getHandler().post(new TransportStatusTask(this, transport, transportStatus));
    }

}
