/*
 * Wraps a native KEYINFO record, exposing its sc and flags fields as short getters and setters
 * that read and write native memory through jniJNI. The no-argument constructor allocates an owned
 * record that delete frees. Wrappers made with owned set to false, such as those returned by
 * LAYOUTINFO, never free it.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class KEYINFO {
    private long cPtr;
    protected boolean ownsCPtr;
    
    public KEYINFO(long cPtr, boolean owned) {
        ownsCPtr = owned;
        this.cPtr = cPtr;
    }
    
    public static long getCPtr(KEYINFO obj) {
        return (obj == null)?0:obj.cPtr;
    }
    
    @Override
    protected void finalize() {
        assert this.cPtr == 0 || !this.ownsCPtr;
    }
    
    /**
     * Synchronized and idempotent: ownership is cleared before freeing and the pointer is zeroed
     * after.
     */
    synchronized public void delete() {
        if (cPtr != 0) {
            if (ownsCPtr) {
                ownsCPtr = false;
                jniJNI.delete_KEYINFO(cPtr);
            }
            cPtr = 0;
        }
    }
    
    public void setSc(short value) {
        jniJNI.KEYINFO_sc_set(cPtr, this, value);
    }
    
    public short getSc() {
        return jniJNI.KEYINFO_sc_get(cPtr, this);
    }
    
    public void setFlags(short value) {
        jniJNI.KEYINFO_flags_set(cPtr, this, value);
    }
    
    public short getFlags() {
        return jniJNI.KEYINFO_flags_get(cPtr, this);
    }
    
    public KEYINFO() {
        this(jniJNI.new_KEYINFO(), true);
    }
}
