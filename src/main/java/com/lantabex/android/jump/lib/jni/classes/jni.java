/*
 * Static helpers that call straight into native code: proxy and pixel format lookups, keyboard
 * layout queries, audio packet decoding, trace controls, and small wrappers for native pointers to
 * BitmapBuffer, unsigned char arrays and ints. A returned native pointer of 0 becomes null.
 * Nonzero pointers are wrapped with ownership false, so the Java wrapper never frees them, and the
 * paired delete_ helpers release them explicitly.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class jni implements jniConstants {
  public static String ProxyToString(ProxyType type) {
    // Enum arguments cross to native code as their int swigValue, so a null argument throws
    // NullPointerException.
    return jniJNI.ProxyToString(type.swigValue());
  }
  
  public static int PixelFormatBitsPerComponent(PixelFormat pf) {
    return jniJNI.PixelFormatBitsPerComponent(pf.swigValue());
  }
  
  public static long PixelFormatByteWidth(PixelFormat pf) {
    return jniJNI.PixelFormatByteWidth(pf.swigValue());
  }
  
  public static int PixelFormatBitWidth(PixelFormat pf) {
    return jniJNI.PixelFormatBitWidth(pf.swigValue());
  }
  
  public static LAYOUTINFO getKeyLayouts() {
    long cPtr = jniJNI.KeyLayouts_get();
    // With ownership false, this LAYOUTINFO only views native data and never frees it.
    return (cPtr == 0) ? null : new LAYOUTINFO(cPtr, false);
  }
  
  public static long getNumKeyLayouts() {
    return jniJNI.NumKeyLayouts_get();
  }
  
  public static KEYSYMINFO KeyInfoForSym(long keySym, KEYSYMINFO info) {
    // info is sent both as a pointer and as an object. The returned pointer gets its own new
    // non-owning wrapper.
    long cPtr = jniJNI.KeyInfoForSym(keySym, KEYSYMINFO.getCPtr(info), info);
    return (cPtr == 0) ? null : new KEYSYMINFO(cPtr, false);
  }
  
  public static LAYOUTINFO LayoutForLocaleId(long localeId) {
    long cPtr = jniJNI.LayoutForLocaleId(localeId);
    return (cPtr == 0) ? null : new LAYOUTINFO(cPtr, false);
  }
  
  public static LAYOUTINFO LayoutInfoForIndex(int index) {
    long cPtr = jniJNI.LayoutInfoForIndex(index);
    return (cPtr == 0) ? null : new LAYOUTINFO(cPtr, false);
  }
  
  public static int DecodePacket(SWIGTYPE_p_void session, AudioPlaybackPacket in, byte[] pOut, int iMaxOutLen) {
    // pOut and iMaxOutLen are passed to native code together, as the Java array and its stated
    // capacity. The int result comes back unchanged.
    return jniJNI.DecodePacket(SWIGTYPE_p_void.getCPtr(session), AudioPlaybackPacket.getCPtr(in), in, pOut, iMaxOutLen);
  }
  
  public static void setG_baseTraceEnabled(int value) {
    // g_baseTraceEnabled is a native global read and written through get and set calls, not a Java
    // field.
    jniJNI.g_baseTraceEnabled_set(value);
  }
  
  public static int getG_baseTraceEnabled() {
    return jniJNI.g_baseTraceEnabled_get();
  }
  
  public static void BaseTraceReset() {
    jniJNI.BaseTraceReset();
  }
  
  public static void BaseTrace(String szText) {
    jniJNI.BaseTrace(szText);
  }
  
  public static void BaseTraceSetEnabled(int bEnabled) {
    jniJNI.BaseTraceSetEnabled(bEnabled);
  }
  
  public static int BaseTraceEnabled() {
    return jniJNI.BaseTraceEnabled();
  }
  
  public static void BaseTraceDump(String szPath) {
    jniJNI.BaseTraceDump(szPath);
  }
  
  public static SWIGTYPE_p_p_BitmapBuffer new_BitmapBufferPtr() {
    // new_BitmapBufferPtr, copy_BitmapBufferPtr, BitmapBufferPtr_assign, BitmapBufferPtr_value and
    // delete_BitmapBufferPtr work together on one native pointer-to-pointer slot. Because the
    // wrapper is non-owning, delete_BitmapBufferPtr is the way to release that slot.
    long cPtr = jniJNI.new_BitmapBufferPtr();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_BitmapBuffer(cPtr, false);
  }
  
  public static SWIGTYPE_p_p_BitmapBuffer copy_BitmapBufferPtr(BitmapBuffer value) {
    long cPtr = jniJNI.copy_BitmapBufferPtr(BitmapBuffer.getCPtr(value), value);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_BitmapBuffer(cPtr, false);
  }
  
  public static void delete_BitmapBufferPtr(SWIGTYPE_p_p_BitmapBuffer obj) {
    jniJNI.delete_BitmapBufferPtr(SWIGTYPE_p_p_BitmapBuffer.getCPtr(obj));
  }
  
  public static void BitmapBufferPtr_assign(SWIGTYPE_p_p_BitmapBuffer _this, BitmapBuffer value) {
    jniJNI.BitmapBufferPtr_assign(SWIGTYPE_p_p_BitmapBuffer.getCPtr(_this), BitmapBuffer.getCPtr(value), value);
  }
  
  public static BitmapBuffer BitmapBufferPtr_value(SWIGTYPE_p_p_BitmapBuffer _this) {
    long cPtr = jniJNI.BitmapBufferPtr_value(SWIGTYPE_p_p_BitmapBuffer.getCPtr(_this));
    return (cPtr == 0) ? null : new BitmapBuffer(cPtr, false);
  }
  
  public static SWIGTYPE_p_unsigned_char new_ucharArray(int nelements) {
    // Elements are read and written one at a time through ucharArray_getitem and
    // ucharArray_setitem. Each unsigned char is carried in a Java short, so values from 0 to 255
    // fit.
    long cPtr = jniJNI.new_ucharArray(nelements);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public static void delete_ucharArray(SWIGTYPE_p_unsigned_char ary) {
    jniJNI.delete_ucharArray(SWIGTYPE_p_unsigned_char.getCPtr(ary));
  }
  
  public static short ucharArray_getitem(SWIGTYPE_p_unsigned_char ary, int index) {
    return jniJNI.ucharArray_getitem(SWIGTYPE_p_unsigned_char.getCPtr(ary), index);
  }
  
  public static void ucharArray_setitem(SWIGTYPE_p_unsigned_char ary, int index, short value) {
    jniJNI.ucharArray_setitem(SWIGTYPE_p_unsigned_char.getCPtr(ary), index, value);
  }
  
  public static SWIGTYPE_p_int new_intp() {
    // new_intp and copy_intp return a non-owning handle to an int cell. intp_assign and intp_value
    // write and read that cell through its pointer, and delete_intp releases it.
    long cPtr = jniJNI.new_intp();
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }
  
  public static SWIGTYPE_p_int copy_intp(int value) {
    long cPtr = jniJNI.copy_intp(value);
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }
  
  public static void delete_intp(SWIGTYPE_p_int obj) {
    jniJNI.delete_intp(SWIGTYPE_p_int.getCPtr(obj));
  }
  
  public static void intp_assign(SWIGTYPE_p_int _this, int value) {
    jniJNI.intp_assign(SWIGTYPE_p_int.getCPtr(_this), value);
  }
  
  public static int intp_value(SWIGTYPE_p_int _this) {
    return jniJNI.intp_value(SWIGTYPE_p_int.getCPtr(_this));
  }

}
