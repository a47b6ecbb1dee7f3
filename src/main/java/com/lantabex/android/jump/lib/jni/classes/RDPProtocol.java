/*
 * Drives a native remote-desktop protocol session from Java. Setters pass connection options such
 * as screen size, credentials, security choices and redirection flags into the native object. Send
 * methods push clipboard, keyboard and mouse input. Transport callbacks from the base client type
 * (readiness, disconnect, buffer consumption, resume state) are forwarded unchanged to the native
 * side. Each call passes this object's raw pointer, and enum arguments are turned into their
 * integer codes first. delete() frees the owned native protocol object, then lets the base class
 * clear its own pointer.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDPProtocol extends RDClientBase {
  /**
   * Pointer to the native protocol object itself; the base class holds the upcast pointer to the
   * client part.
   */
  private long cPtr;

  public RDPProtocol(long cPtr, boolean cMemoryOwn)
  {
    super(jniJNI.RDPProtocol_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(RDPProtocol obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize()
  {
    // Only checks, with assertions enabled; the native object must be released through delete().
    assert ((cPtr == 0) || (!swigCMemOwn));
  }

  @Override
  public synchronized void delete()
  {
    if (cPtr != 0)
    {
      if (swigCMemOwn)
      {
        // Clearing the shared flag first stops super.delete() from freeing the same native object
        // a second time.
        swigCMemOwn = false;
        jniJNI.delete_RDPProtocol(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public RDPProtocol() {
    // Creates and owns a new native object; unlike the callback handlers, no director connection
    // is made here.
    this(jniJNI.new_RDPProtocol(), true);
  }

  public void Init(MessagePump pump) {
    // The pump is passed as its raw pointer, which is 0 when pump is null.
    jniJNI.RDPProtocol_Init(cPtr, this, MessagePump.getCPtr(pump), pump);
  }

  public void SetScreenProperties(int width, int height, RDColorDepth depth) {
    // A null depth throws NullPointerException in Java before anything reaches native code.
    jniJNI.RDPProtocol_SetScreenProperties(cPtr, this, width, height, depth.swigValue());
  }

  public void SetPerformanceFlags(int flags) {
    jniJNI.RDPProtocol_SetPerformanceFlags(cPtr, this, flags);
  }

  public void SetConsoleSession(int consoleSession) {
    jniJNI.RDPProtocol_SetConsoleSession(cPtr, this, consoleSession);
  }

  public void SetAudioPlayback(RDAudioPlayback playback, int playbackFilter, int audioAcceleration) {
    jniJNI.RDPProtocol_SetAudioPlayback(cPtr, this, playback.swigValue(), playbackFilter, audioAcceleration);
  }

  public void SetCredentials(String username, String password, String domain, String autoReconnectCookie) {
    jniJNI.RDPProtocol_SetCredentials(cPtr, this, username, password, domain, autoReconnectCookie);
  }

  public void SetAlternateShell(String alternateShell, String workingDirectory) {
    jniJNI.RDPProtocol_SetAlternateShell(cPtr, this, alternateShell, workingDirectory);
  }

  public void SetClientName(String clientName) {
    jniJNI.RDPProtocol_SetClientName(cPtr, this, clientName);
  }

  public void SetSslHostName(String name) {
    jniJNI.RDPProtocol_SetSslHostName(cPtr, this, name);
  }

  public void SetInitialNumLockState(boolean enabled) {
    jniJNI.RDPProtocol_SetInitialNumLockState(cPtr, this, enabled);
  }

  public void SetPrinterRedirection(boolean printerRedirection) {
    jniJNI.RDPProtocol_SetPrinterRedirection(cPtr, this, printerRedirection);
  }

  public void SetMonitorCount(int monitorCount) {
    jniJNI.RDPProtocol_SetMonitorCount(cPtr, this, monitorCount);
  }

  public void SetTimezoneInfo(int bias, String standardName) {
    jniJNI.RDPProtocol_SetTimezoneInfo(cPtr, this, bias, standardName);
  }

  public void SetUseSmallGdiMemoryCache(boolean useSmallGdiCache) {
    jniJNI.RDPProtocol_SetUseSmallGdiMemoryCache(cPtr, this, useSmallGdiCache);
  }

  public void SetDisableBitmapCaching(boolean disableBitmapCaching) {
    jniJNI.RDPProtocol_SetDisableBitmapCaching(cPtr, this, disableBitmapCaching);
  }

  public void SetUseRDPSecurityOverNLA(boolean enableRdpSecurity) {
    jniJNI.RDPProtocol_SetUseRDPSecurityOverNLA(cPtr, this, enableRdpSecurity);
  }

  public void SetMachineUniqueId(SWIGTYPE_p_void data, int length) {
    // Passes only the address behind data together with the given length; nothing here checks that
    // length against that memory.
    jniJNI.RDPProtocol_SetMachineUniqueId(cPtr, this, SWIGTYPE_p_void.getCPtr(data), length);
  }

  public TransportBase CreateVirtualChannelTransport(String channelName) {
    // The local cPtr shadows the field, hence this.cPtr for the call. A zero result becomes null.
    // Otherwise the wrapper does not own the transport, so deleting that wrapper leaves the native
    // object alive.
    long cPtr = jniJNI.RDPProtocol_CreateVirtualChannelTransport(this.cPtr, this, channelName);
    return (cPtr == 0) ? null : new TransportBase(cPtr, false);
  }

  @Override
  public void SendClipboardLocalTextAvailable() {
    jniJNI.RDPProtocol_SendClipboardLocalTextAvailable(cPtr, this);
  }

  @Override
  public void SendClipboardGetRemoteText() {
    jniJNI.RDPProtocol_SendClipboardGetRemoteText(cPtr, this);
  }

  public void SyncModifierState() {
    jniJNI.RDPProtocol_SyncModifierState(cPtr, this);
  }

  public void SendScanCode(SWIGTYPE_p_uint16 keyCode, SWIGTYPE_p_uint16 flags) {
    // Sends the addresses of the two 16-bit values, not the values themselves.
    jniJNI.RDPProtocol_SendScanCode(cPtr, this, SWIGTYPE_p_uint16.getCPtr(keyCode), SWIGTYPE_p_uint16.getCPtr(flags));
  }

  @Override
  public int TransportReady(TransportBase base) {
    // Returns the native status code unchanged.
    return jniJNI.RDPProtocol_TransportReady(cPtr, this, TransportBase.getCPtr(base), base);
  }

  @Override
  public void TransportDisconnected(boolean unexpected) {
    jniJNI.RDPProtocol_TransportDisconnected(cPtr, this, unexpected);
  }

  @Override
  public int Consume(SWIGTYPE_p_evbuffer source, SWIGTYPE_p_evbuffer dest) {
    return jniJNI.RDPProtocol_Consume(cPtr, this, SWIGTYPE_p_evbuffer.getCPtr(source), SWIGTYPE_p_evbuffer.getCPtr(dest));
  }

  @Override
  public int GetResumeState(DataBuffer state) {
    return jniJNI.RDPProtocol_GetResumeState(cPtr, this, DataBuffer.getCPtr(state), state);
  }

  @Override
  public int SetResumeState(DataBuffer state) {
    return jniJNI.RDPProtocol_SetResumeState(cPtr, this, DataBuffer.getCPtr(state), state);
  }

  @Override
  public void SetKeyboardLayout(int layoutId, long inputLocale) {
    jniJNI.RDPProtocol_SetKeyboardLayout(cPtr, this, layoutId, inputLocale);
  }

  @Override
  public void SendMouseEvent(int x, int y, long mouseEvent) {
    jniJNI.RDPProtocol_SendMouseEvent(cPtr, this, x, y, mouseEvent);
  }

  @Override
  public void SendKeyChar(int keyChar, long charFlags) {
    jniJNI.RDPProtocol_SendKeyChar(cPtr, this, keyChar, charFlags);
  }

  @Override
  public void SuppressScreenUpdates(boolean suppress) {
    jniJNI.RDPProtocol_SuppressScreenUpdates(cPtr, this, suppress);
  }

}
