/*
 * Wraps a native Mesg object, the message that MessagePump posts to a MessageHandler. The
 * no-argument constructor creates an owned object that must be released with delete, which is
 * synchronized and frees at most once.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class Mesg {
    private long cPtr;
    protected boolean ownsCPtr;
    
    public Mesg(long cPtr, boolean owned) {
        ownsCPtr = owned;
        this.cPtr = cPtr;
    }
    
    public static long getCPtr(Mesg obj) {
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
                jniJNI.delete_Mesg(cPtr);
            }
            cPtr = 0;
        }
    }
    
    public Mesg() {
        this(jniJNI.new_Mesg(), true);
    }
}
