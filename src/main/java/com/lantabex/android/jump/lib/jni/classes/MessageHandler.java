/*
 * Wraps a native MessageHandler whose HandleMessage receives a Mesg through jniJNI, and
 * MessagePump takes handlers together with messages in PumpPostMessage. There is no public
 * allocating constructor, so this class only wraps pointers supplied with an explicit ownership
 * flag.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class MessageHandler {
    private long cPtr;
    protected boolean ownsCPtr;
    
    public MessageHandler(long cPtr, boolean owned) {
        ownsCPtr = owned;
        this.cPtr = cPtr;
    }
    
    public static long getCPtr(MessageHandler obj) {
        return (obj == null)?0:obj.cPtr;
    }
    
    @Override
    protected void finalize() {
        assert this.cPtr == 0 || !this.ownsCPtr;
    }
    
    synchronized public void delete() {
        if (cPtr != 0) {
            if (ownsCPtr) {
                ownsCPtr = false;
                jniJNI.delete_MessageHandler(cPtr);
            }
            cPtr = 0;
        }
    }
    
    public void HandleMessage(Mesg mesg) {
        // A null Mesg is passed as pointer 0.
        jniJNI.MessageHandler_HandleMessage(cPtr, this, Mesg.getCPtr(mesg), mesg);
    }
}
