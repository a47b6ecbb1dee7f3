/*
 * Exposes a native JingleTunnelTransport as a TransportBase, built from a ConnectXmpp, a Jid, a
 * name, a MessagePump and a thread handle. The base class receives the upcast pointer, while
 * derivedCPtr keeps the original. Each override forwards derivedCPtr to its own jniJNI entry
 * point.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class JingleTunnelTransport extends TransportBase {
    /**
     * Pointer to the derived native object; the base class holds the upcast one.
     */
    private long derivedCPtr;
    
    public JingleTunnelTransport(long cPtr, boolean owned) {
        super(jniJNI.JingleTunnelTransport_SWIGUpcast(cPtr), owned);
        this.derivedCPtr = cPtr;
    }
    
    public static long getCPtr(JingleTunnelTransport obj) {
        return (obj == null)?0:obj.derivedCPtr;
    }
    
    @Override
    protected void finalize() {
        assert this.derivedCPtr == 0 || !this.owned;
    }
    
    /**
     * Frees through derivedCPtr and clears the inherited owned flag before super.delete runs, so
     * the base only zeroes its own pointer and the object is freed once.
     */
    @Override
    synchronized public void delete() {
        if (derivedCPtr != 0) {
            if (owned) {
                owned = false;
                jniJNI.delete_JingleTunnelTransport(derivedCPtr);
            }
            derivedCPtr = 0;
        }
        super.delete();
    }
    
    public JingleTunnelTransport(ConnectXmpp xmpp, Jid jid, String name, MessagePump pump, SWIGTYPE_p_talk_base__Thread thread) {
        // Null arguments are passed as pointer 0 through each getCPtr; the new object is owned by
        // this wrapper.
        this(jniJNI.new_JingleTunnelTransport(ConnectXmpp.getCPtr(xmpp), xmpp, Jid.getCPtr(jid), jid, name, MessagePump.getCPtr(pump), pump, SWIGTYPE_p_talk_base__Thread.getCPtr(thread)), true);
    }
    
    @Override
    public void Connect() {
        jniJNI.JingleTunnelTransport_Connect(derivedCPtr, this);
    }
    
    @Override
    public void Disconnect() {
        jniJNI.JingleTunnelTransport_Disconnect(derivedCPtr, this);
    }
    
    @Override
    public void GetStreams(SWIGTYPE_p_p_evbuffer input_buffer, SWIGTYPE_p_p_evbuffer output_buffer) {
        jniJNI.JingleTunnelTransport_GetStreams(derivedCPtr, this, SWIGTYPE_p_p_evbuffer.getCPtr(input_buffer), SWIGTYPE_p_p_evbuffer.getCPtr(output_buffer));
    }
    
    @Override
    public int GetID() {
        return jniJNI.JingleTunnelTransport_GetID(derivedCPtr, this);
    }
}
