/*
 * Wraps a native callback through which the server sets the mouse position. Java subclasses
 * override ServerInputSetMousePosition. The no-argument constructor creates an owned native object
 * and connects this Java object to it. The wrapper owns native memory only while its flag is set,
 * and delete() clears the pointer in either case.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDServerInputCallbackHandler {
  private long cPtr;
  protected boolean swigCMemOwn;

  public RDServerInputCallbackHandler(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(RDServerInputCallbackHandler obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize()
  {
    assert ((cPtr == 0) || (!swigCMemOwn));
  }

  public synchronized void delete()
  {
    if (cPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        jniJNI.delete_RDServerInputCallbackHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  protected void swigDirectorDisconnect()
  {
    // Drops ownership before delete(), so the Java side only forgets the pointer and does not free
    // the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership()
  {
    swigCMemOwn = false;
    jniJNI.RDServerInputCallbackHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership()
  {
    swigCMemOwn = true;
    jniJNI.RDServerInputCallbackHandler_change_ownership(this, cPtr, true);
  }

  public RDServerInputCallbackHandler() {
    this(jniJNI.new_RDServerInputCallbackHandler(), true);
    jniJNI.RDServerInputCallbackHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  public void ServerInputSetMousePosition(RDClientBase client, long x, long y) {
    // Uses the same runtime-class test as the other handlers; the client is passed as its pointer,
    // which is 0 for null.
    if (getClass() == RDServerInputCallbackHandler.class) jniJNI.RDServerInputCallbackHandler_ServerInputSetMousePosition(cPtr, this, RDClientBase.getCPtr(client), client, x, y); else jniJNI.RDServerInputCallbackHandler_ServerInputSetMousePositionSwigExplicitRDServerInputCallbackHandler(cPtr, this, RDClientBase.getCPtr(client), client, x, y);
  }

}
