/*
 * Wraps a native KEYSYMINFO record with an int sym field and short sc and flags fields. Each field
 * is read and written in native memory through jniJNI rather than held in Java. An owned record
 * comes from the no-argument constructor and must be released with delete, while wrappers built
 * with owned set to false only borrow the pointer.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class KEYSYMINFO {
    private long cPtr;
    protected boolean ownsCPtr;
    
    public KEYSYMINFO(long cPtr, boolean owned) {
        ownsCPtr = owned;
        this.cPtr = cPtr;
    }
    
    public static long getCPtr(KEYSYMINFO obj) {
        return (obj == null)?0:obj.cPtr;
    }
    
    @Override
    protected void finalize() {
        assert this.cPtr == 0 || !this.ownsCPtr;
    }
    
    /**
     * Repeat calls do nothing once cPtr is 0, and only an owning wrapper frees the native record.
     */
    synchronized public void delete() {
        if (cPtr != 0) {
            if (ownsCPtr) {
                ownsCPtr = false;
                jniJNI.delete_KEYSYMINFO(cPtr);
            }
            cPtr = 0;
        }
    }
    
    public void setSym(int value) {
        jniJNI.KEYSYMINFO_sym_set(cPtr, this, value);
    }
    
    public int getSym() {
        return jniJNI.KEYSYMINFO_sym_get(cPtr, this);
    }
    
    public void setSc(short value) {
        jniJNI.KEYSYMINFO_sc_set(cPtr, this, value);
    }
    
    public short getSc() {
        return jniJNI.KEYSYMINFO_sc_get(cPtr, this);
    }
    
    public void setFlags(short value) {
        jniJNI.KEYSYMINFO_flags_set(cPtr, this, value);
    }
    
    public short getFlags() {
        return jniJNI.KEYSYMINFO_flags_get(cPtr, this);
    }
    
    public KEYSYMINFO() {
        this(jniJNI.new_KEYSYMINFO(), true);
    }
}
