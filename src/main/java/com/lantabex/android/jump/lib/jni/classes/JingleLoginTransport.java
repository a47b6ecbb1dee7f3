/*
 * Exposes a native JingleLoginTransport as a TransportBase, created from a ConnectXmpp and a
 * MessagePump. The constructor hands the upcast pointer to the base class and keeps the original
 * in derivedCPtr. Every override uses derivedCPtr for its jniJNI call.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class JingleLoginTransport extends TransportBase {
    /**
     * Pointer to the derived native object; the base class holds the upcast one.
     */
    private long derivedCPtr;
    
    public JingleLoginTransport(long cPtr, boolean owned) {
        super(jniJNI.JingleLoginTransport_SWIGUpcast(cPtr), owned);
        this.derivedCPtr = cPtr;
    }
    
    public static long getCPtr(JingleLoginTransport obj) {
        return (obj == null)?0:obj.derivedCPtr;
    }
    
    @Override
    protected void finalize() {
        assert this.derivedCPtr == 0 || !this.owned;
    }
    
    /**
     * Frees through the derived pointer first and clears the inherited owned flag, so the
     * following super.delete only zeroes the base pointer instead of freeing the same object
     * again.
     */
    @Override
    synchronized public void delete() {
        if (derivedCPtr != 0) {
            if (owned) {
                owned = false;
                jniJNI.delete_JingleLoginTransport(derivedCPtr);
            }
            derivedCPtr = 0;
        }
        super.delete();
    }
    
    public JingleLoginTransport(ConnectXmpp xmpp, MessagePump pump) {
        // Null arguments reach the native call as pointer 0 through each getCPtr; the new object
        // is owned by this wrapper.
        this(jniJNI.new_JingleLoginTransport(ConnectXmpp.getCPtr(xmpp), xmpp, MessagePump.getCPtr(pump), pump), true);
    }
    
    @Override
    public void Connect() {
        jniJNI.JingleLoginTransport_Connect(derivedCPtr, this);
    }
    
    @Override
    public void Disconnect() {
        jniJNI.JingleLoginTransport_Disconnect(derivedCPtr, this);
    }
    
    @Override
    public void GetStreams(SWIGTYPE_p_p_evbuffer input_buffer, SWIGTYPE_p_p_evbuffer output_buffer) {
        jniJNI.JingleLoginTransport_GetStreams(derivedCPtr, this, SWIGTYPE_p_p_evbuffer.getCPtr(input_buffer), SWIGTYPE_p_p_evbuffer.getCPtr(output_buffer));
    }
    
    @Override
    public int GetID() {
        return jniJNI.JingleLoginTransport_GetID(derivedCPtr, this);
    }
}
