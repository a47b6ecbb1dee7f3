/*
 * Wraps a native Jid handle so Java code can build, inspect and compare Jid values through jniJNI
 * calls. Each wrapper holds the raw pointer in cPtr and a flag saying whether it must free that
 * pointer. Constructors that create a new native object set the flag, while opAssign wraps its
 * result without it. Every query passes cPtr along with the wrapper, and comparisons also pass the
 * other Jid's pointer from getCPtr, which yields 0 for null. Callers release owned handles with
 * delete, since finalize frees nothing.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class Jid {
    /**
     * Raw native pointer; 0 once delete has run.
     */
    private long cPtr;
    /**
     * True only when this wrapper must free cPtr in delete.
     */
    protected boolean ownsCPtr;
    
    public Jid(long cPtr, boolean owned) {
        ownsCPtr = owned;
        this.cPtr = cPtr;
    }
    
    public static long getCPtr(Jid obj) {
        // A null Jid maps to pointer 0, so methods taking another Jid accept null and hand 0 to
        // the native call.
        return (obj == null)?0:obj.cPtr;
    }
    
    /**
     * With assertions enabled, this flags a wrapper that is collected while it still owns a live
     * pointer.
     */
    @Override
    protected void finalize() {
        assert this.cPtr == 0 || !this.ownsCPtr;
    }
    
    /**
     * Synchronized so two threads cannot both see an owned non-zero pointer and free it twice.
     * Clearing ownsCPtr before the free and zeroing cPtr afterwards makes repeat calls no-ops.
     */
    synchronized public void delete() {
        if (cPtr != 0) {
            if (ownsCPtr) {
                ownsCPtr = false;
                jniJNI.delete_Jid(cPtr);
            }
            cPtr = 0;
        }
    }
    
    public Jid() {
        this(jniJNI.new_Jid__SWIG_0(), true);
    }
    
    public Jid(String jid) {
        this(jniJNI.new_Jid__SWIG_1(jid), true);
    }
    
    public Jid(String node, String aServer, String aResource) {
        this(jniJNI.new_Jid__SWIG_2(node, aServer, aResource), true);
    }
    
    public Jid(boolean flag, String jid) {
        this(jniJNI.new_Jid__SWIG_3(flag, jid), true);
    }
    
    public Jid(Jid other) {
        this(jniJNI.new_Jid__SWIG_4(Jid.getCPtr(other), other), true);
    }
    
    public Jid opAssign(Jid jid) {
        // The result is marked not owned, so deleting it never frees the native object it points
        // to.
        return new Jid(jniJNI.Jid_opAssign(cPtr, this, Jid.getCPtr(jid), jid), false);
    }
    
    public String node() {
        return jniJNI.Jid_node(cPtr, this);
    }
    
    public String domain() {
        return jniJNI.Jid_domain(cPtr, this);
    }
    
    public String resource() {
        return jniJNI.Jid_resource(cPtr, this);
    }
    
    public String Str() {
        return jniJNI.Jid_Str(cPtr, this);
    }
    
    public Jid BareJid() {
        // The returned Jid owns its pointer and must be deleted separately from this one.
        return new Jid(jniJNI.Jid_BareJid(cPtr, this), true);
    }
    
    public boolean IsValid() {
        return jniJNI.Jid_IsValid(cPtr, this);
    }
    
    public boolean IsBare() {
        return jniJNI.Jid_IsBare(cPtr, this);
    }
    
    public boolean IsFull() {
        return jniJNI.Jid_IsFull(cPtr, this);
    }
    
    public boolean BareEquals(Jid other) {
        return jniJNI.Jid_BareEquals(cPtr, this, Jid.getCPtr(other), other);
    }
    
    public boolean opEquals(Jid other) {
        return jniJNI.Jid_opEquals(cPtr, this, Jid.getCPtr(other), other);
    }
    
    public boolean opNotEquals(Jid other) {
        return jniJNI.Jid_opNotEquals(cPtr, this, Jid.getCPtr(other), other);
    }
    
    public boolean opLessThan(Jid other) {
        return jniJNI.Jid_opLessThan(cPtr, this, Jid.getCPtr(other), other);
    }
    
    public boolean opMoreThan(Jid other) {
        return jniJNI.Jid_opMoreThan(cPtr, this, Jid.getCPtr(other), other);
    }
    
    public int Compare(Jid other) {
        return jniJNI.Jid_Compare(cPtr, this, Jid.getCPtr(other), other);
    }
    
    public SWIGTYPE_p_uint32 ComputeLameHash() {
        // Wrapped as owned, so the caller is expected to delete the returned value.
        return new SWIGTYPE_p_uint32(jniJNI.Jid_ComputeLameHash(cPtr, this), true);
    }
}
