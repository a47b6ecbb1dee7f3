/*
 * Drives a VNC remote desktop session from Java by forwarding configuration, transport, keyboard,
 * mouse and clipboard calls to a native protocol object. It keeps its own pointer to the derived
 * object, while the base class holds the upcast pointer. Both share the swigCMemOwn ownership
 * flag. Consume takes input and output evbuffer handles and returns the native int result
 * unchanged.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class VNCProtocol extends RDClientBase {
  private long nativePointer;
  
  public VNCProtocol(long cPointer, boolean cMemoryOwn)  {
    // The base class gets the pointer converted to its own type, because a derived address and its
    // base address need not be equal. nativePointer keeps the original pointer for VNCProtocol
    // calls.
    super(jniJNI.VNCProtocol_SWIGUpcast(cPointer), cMemoryOwn);
    nativePointer = cPointer;
  }
  
  public static long getCPtr(VNCProtocol obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }
  
  protected void finalize() {
    // This runs only when assertions are enabled, and it fails if an owned native object was never
    // released through delete().
    assert !((nativePointer != 0) && swigCMemOwn);
  }
  
  /**
   * swigCMemOwn is shared with the base class and cleared here first. The object is therefore freed
   * once, through this type, before super.delete() runs.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jniJNI.delete_VNCProtocol(nativePointer);
      }
      nativePointer = 0;
    }
    super.delete();
  }
  
  public VNCProtocol()  {
    this(jniJNI.new_VNCProtocol(), true);
  }
  
  public void Init(MessagePump pump)  {
    // pump is passed both as a pointer and as an object, so the Java MessagePump stays reachable
    // for the length of the native call.
    jniJNI.VNCProtocol_Init(nativePointer, this, MessagePump.getCPtr(pump), pump);
  }
  
  public void SetUsername(String userName)  {
    jniJNI.VNCProtocol_SetUsername(nativePointer, this, userName);
  }
  
  public void SetPassword(String password)  {
    jniJNI.VNCProtocol_SetPassword(nativePointer, this, password);
  }
  
  public void SetPreferedVncAuth(int AuthType)  {
    jniJNI.VNCProtocol_SetPreferedVncAuth(nativePointer, this, AuthType);
  }
  
  public void SetColorDepth(RDColorDepth cd)  {
    // A null cd throws NullPointerException here, before any native call is made.
    jniJNI.VNCProtocol_SetColorDepth(nativePointer, this, cd.swigValue());
  }
  
  public int TransportReady(TransportBase transport)  {
    // transport is likewise passed as a pointer and as an object, and the native int result is
    // returned unchanged.
    return jniJNI.VNCProtocol_TransportReady(nativePointer, this, TransportBase.getCPtr(transport), transport);
  }
  
  public int Consume(SWIGTYPE_p_evbuffer input, SWIGTYPE_p_evbuffer output)  {
    return jniJNI.VNCProtocol_Consume(nativePointer, this, SWIGTYPE_p_evbuffer.getCPtr(input), SWIGTYPE_p_evbuffer.getCPtr(output));
  }
  
  public void SendMouseEvent(int x, int y, long buttons)  {
    jniJNI.VNCProtocol_SendMouseEvent(nativePointer, this, x, y, buttons);
  }
  
  public void SendKeyChar(int key, long localeId)  {
    jniJNI.VNCProtocol_SendKeyChar(nativePointer, this, key, localeId);
  }
  
  public void SetKeyboardLayout(int layoutIndex, long localeId)  {
    jniJNI.VNCProtocol_SetKeyboardLayout(nativePointer, this, layoutIndex, localeId);
  }
  
  public void SendClipboardLocalTextAvailable()  {
    jniJNI.VNCProtocol_SendClipboardLocalTextAvailable(nativePointer, this);
  }
  
  public void SendClipboardGetRemoteText()  {
    jniJNI.VNCProtocol_SendClipboardGetRemoteText(nativePointer, this);
  }
  
  public void SuppressScreenUpdates(boolean bSuppress)  {
    jniJNI.VNCProtocol_SuppressScreenUpdates(nativePointer, this, bSuppress);
  }

}
