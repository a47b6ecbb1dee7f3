/*
 * Wraps a native LAYOUTINFO record holding a locale id, a name and two map pointers, one to
 * KEYINFO and one to KEYSYMINFO. Setters pass values or pointers into native memory through
 * jniJNI. The map getters wrap the stored pointer in a borrowing wrapper.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class LAYOUTINFO {
    private long cPtr;
    protected boolean ownsCPtr;
    
    public LAYOUTINFO(long cPtr, boolean owned) {
        ownsCPtr = owned;
        this.cPtr = cPtr;
    }
    
    public static long getCPtr(LAYOUTINFO obj) {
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
                jniJNI.delete_LAYOUTINFO(cPtr);
            }
            cPtr = 0;
        }
    }
    
    public void setLocale_id(long value) {
        jniJNI.LAYOUTINFO_locale_id_set(cPtr, this, value);
    }
    
    public long getLocale_id() {
        return jniJNI.LAYOUTINFO_locale_id_get(cPtr, this);
    }
    
    public void setName(String value) {
        jniJNI.LAYOUTINFO_name_set(cPtr, this, value);
    }
    
    public String getName() {
        return jniJNI.LAYOUTINFO_name_get(cPtr, this);
    }
    
    public void setAsciikey_map(KEYINFO value) {
        // Only the pointer from KEYINFO.getCPtr is stored, so a null argument stores 0 and the
        // KEYINFO wrapper still decides when its record is freed.
        jniJNI.LAYOUTINFO_asciikey_map_set(cPtr, this, KEYINFO.getCPtr(value), value);
    }
    
    public KEYINFO getAsciikey_map() {
        long ptr = jniJNI.LAYOUTINFO_asciikey_map_get(cPtr, this);
        // Pointer 0 gives null; otherwise the wrapper is not owned, so deleting it never frees the
        // map.
        return (ptr == 0)?null:new KEYINFO(ptr, false);
    }
    
    public void setKeysym_map(KEYSYMINFO value) {
        jniJNI.LAYOUTINFO_keysym_map_set(cPtr, this, KEYSYMINFO.getCPtr(value), value);
    }
    
    public KEYSYMINFO getKeysym_map() {
        long ptr = jniJNI.LAYOUTINFO_keysym_map_get(cPtr, this);
        // Same rule as getAsciikey_map: null for 0, a borrowed wrapper otherwise.
        return (ptr == 0)?null:new KEYSYMINFO(ptr, false);
    }
    
    public LAYOUTINFO() {
        this(jniJNI.new_LAYOUTINFO(), true);
    }
}
