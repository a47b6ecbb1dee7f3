/*
 * Pump subclass whose native object is a MessagePumpLibevent, adding access to its event base and
 * a static StaticStartPump that takes and returns an untyped pointer. The constructor keeps the
 * native pointer in derivedCPtr and passes the upcast pointer to MessagePump. Every overridden
 * operation calls the matching MessagePumpLibevent entry with derivedCPtr, so the derived native
 * object handles it. delete frees through the derived pointer and then lets the base clear its
 * own.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class MessagePumpLibevent extends MessagePump {
    /**
     * Native pointer of the derived object; MessagePump keeps the upcast pointer separately.
     */
    private long derivedCPtr;
    
    public MessagePumpLibevent(long cPtr, boolean owned) {
        super(jniJNI.MessagePumpLibevent_SWIGUpcast(cPtr), owned);
        this.derivedCPtr = cPtr;
    }
    
    public static long getCPtr(MessagePumpLibevent obj) {
        return (obj == null)?0:obj.derivedCPtr;
    }
    
    @Override
    protected void finalize() {
        assert this.derivedCPtr == 0 || !this.ownsCPtr;
    }
    
    /**
     * ownsCPtr is cleared before the derived free, so super.delete sees it false, only zeroes the
     * base pointer and does not free the object again.
     */
    @Override
    synchronized public void delete() {
        if (derivedCPtr != 0) {
            if (ownsCPtr) {
                ownsCPtr = false;
                jniJNI.delete_MessagePumpLibevent(derivedCPtr);
            }
            derivedCPtr = 0;
        }
        super.delete();
    }
    
    public static SWIGTYPE_p_void StaticStartPump(SWIGTYPE_p_void arg1) {
        // Static, so no pump instance is needed; a null argument passes pointer 0 and a 0 result
        // gives null.
        long cPtr = jniJNI.MessagePumpLibevent_StaticStartPump(SWIGTYPE_p_void.getCPtr(arg1));
        return (cPtr == 0)?null:new SWIGTYPE_p_void(cPtr, false);
    }
    
    public MessagePumpLibevent() {
        this(jniJNI.new_MessagePumpLibevent(), true);
    }
    
    public SWIGTYPE_p_event_base GetEventBase() {
        long cPtr = jniJNI.MessagePumpLibevent_GetEventBase(derivedCPtr, this);
        // The event base wrapper is not owned, so deleting it never frees the event base.
        return (cPtr == 0)?null:new SWIGTYPE_p_event_base(cPtr, false);
    }
    
    @Override
    public void CreatePumpThread() {
        jniJNI.MessagePumpLibevent_CreatePumpThread(derivedCPtr, this);
    }
    
    @Override
    public void PumpPostMessage(MessageHandler handler, Mesg mesg, long delayMS) {
        jniJNI.MessagePumpLibevent_PumpPostMessage__SWIG_0(derivedCPtr, this, MessageHandler.getCPtr(handler), handler, Mesg.getCPtr(mesg), mesg, delayMS);
    }
    
    @Override
    public void PumpPostMessage(MessageHandler handler, Mesg mesg) {
        jniJNI.MessagePumpLibevent_PumpPostMessage__SWIG_1(derivedCPtr, this, MessageHandler.getCPtr(handler), handler, Mesg.getCPtr(mesg), mesg);
    }
    
    @Override
    public void PumpMessages() {
        jniJNI.MessagePumpLibevent_PumpMessages(derivedCPtr, this);
    }
    
    @Override
    public void Quit() {
        jniJNI.MessagePumpLibevent_Quit(derivedCPtr, this);
    }
    
    @Override
    public int IsPumpThread() {
        return jniJNI.MessagePumpLibevent_IsPumpThread(derivedCPtr, this);
    }
    
    @Override
    public int IsPumpThreadRunning() {
        return jniJNI.MessagePumpLibevent_IsPumpThreadRunning(derivedCPtr, this);
    }
    
    @Override
    public TcpTransport GetTcpTransport() {
        long cPtr = jniJNI.MessagePumpLibevent_GetTcpTransport(derivedCPtr, this);
        // A 0 result gives null; otherwise a borrowed wrapper that delete will not free.
        return (cPtr == 0)?null:new TcpTransport(cPtr, false);
    }
}
