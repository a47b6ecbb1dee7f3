/*
 * Wraps a native message pump. CreatePumpThread and PumpMessages drive it, PumpPostMessage queues
 * a Mesg for a MessageHandler with or without a delay in milliseconds, and Quit stops it.
 * MessagePumpLibevent extends this class and overrides every operation to use its own pointer.
 * With no public allocating constructor, instances are made from a pointer and an ownership flag.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class MessagePump {
    private long cPtr;
    protected boolean ownsCPtr;
    
    public MessagePump(long cPtr, boolean owned) {
        ownsCPtr = owned;
        this.cPtr = cPtr;
    }
    
    public static long getCPtr(MessagePump obj) {
        return (obj == null)?0:obj.cPtr;
    }
    
    @Override
    protected void finalize() {
        assert this.cPtr == 0 || !this.ownsCPtr;
    }
    
    /**
     * Synchronized so an owned pointer is freed at most once; later calls find cPtr at 0 and
     * return.
     */
    synchronized public void delete() {
        if (cPtr != 0) {
            if (ownsCPtr) {
                ownsCPtr = false;
                jniJNI.delete_MessagePump(cPtr);
            }
            cPtr = 0;
        }
    }
    
    public void CreatePumpThread() {
        jniJNI.MessagePump_CreatePumpThread(cPtr, this);
    }
    
    public void PumpPostMessage(MessageHandler handler, Mesg mesg, long delayMS) {
        // Null handler or message arguments reach the native call as pointer 0.
        jniJNI.MessagePump_PumpPostMessage__SWIG_0(cPtr, this, MessageHandler.getCPtr(handler), handler, Mesg.getCPtr(mesg), mesg, delayMS);
    }
    
    public void PumpPostMessage(MessageHandler handler, Mesg mesg) {
        jniJNI.MessagePump_PumpPostMessage__SWIG_1(cPtr, this, MessageHandler.getCPtr(handler), handler, Mesg.getCPtr(mesg), mesg);
    }
    
    public void PumpMessages() {
        jniJNI.MessagePump_PumpMessages(cPtr, this);
    }
    
    public void Quit() {
        jniJNI.MessagePump_Quit(cPtr, this);
    }
    
    public int IsPumpThread() {
        return jniJNI.MessagePump_IsPumpThread(cPtr, this);
    }
    
    public int IsPumpThreadRunning() {
        return jniJNI.MessagePump_IsPumpThreadRunning(cPtr, this);
    }
    
    public TcpTransport GetTcpTransport() {
        long ptr = jniJNI.MessagePump_GetTcpTransport(cPtr, this);
        // A 0 pointer gives null; otherwise the TcpTransport is borrowed, and deleting it does not
        // free the native transport.
        return (ptr == 0)?null:new TcpTransport(ptr, false);
    }
}
