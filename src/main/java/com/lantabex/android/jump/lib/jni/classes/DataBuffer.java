/*
 * Java handle to a native byte buffer with allocate, copy, free and query calls on the same native
 * instance. data() exposes the buffer as an opaque pointer, and dataLen gives its length.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class DataBuffer {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DataBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DataBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    assert swigCPtr == 0 || !swigCMemOwn;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jniJNI.delete_DataBuffer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_void data() {
    long cPtr = jniJNI.DataBuffer_data(swigCPtr, this);
    // Null when native code reports address 0; otherwise the pointer wrapper is non-owning.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public long dataLen() {
    return jniJNI.DataBuffer_dataLen(swigCPtr, this);
  }

  public static void StaticFreeData(SWIGTYPE_p_void theData) {
    // Static, so it acts on any raw pointer passed in rather than on this buffer.
    jniJNI.DataBuffer_StaticFreeData(SWIGTYPE_p_void.getCPtr(theData));
  }

  public void ReleaseOwnership() {
    jniJNI.DataBuffer_ReleaseOwnership(swigCPtr, this);
  }

  public void Free() {
    jniJNI.DataBuffer_Free(swigCPtr, this);
  }

  public void Alloc(long sz, boolean secure) {
    // sz is a long in Java because JNI has no unsigned type; secure is passed through to native
    // code.
    jniJNI.DataBuffer_Alloc__SWIG_0(swigCPtr, this, sz, secure);
  }

  public void Alloc(long sz) {
    jniJNI.DataBuffer_Alloc__SWIG_1(swigCPtr, this, sz);
  }

  public void Copy(SWIGTYPE_p_void data, long len) {
    jniJNI.DataBuffer_Copy(swigCPtr, this, SWIGTYPE_p_void.getCPtr(data), len);
  }

  public void CopyCString(String str) {
    // JNI converts the Java string before native code copies it into the buffer.
    jniJNI.DataBuffer_CopyCString(swigCPtr, this, str);
  }

  public DataBuffer() {
    this(jniJNI.new_DataBuffer(), true);
  }

}
