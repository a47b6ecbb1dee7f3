/*
 * Wraps a native file-system callback object so Java code can answer native requests for storage
 * and temp-file paths, and can learn when printer files arrive. Each instance holds a raw native
 * pointer and an ownership flag. delete() frees the native object only while that flag is set. The
 * no-argument constructor creates an owned native object and connects this Java object to it, so
 * native calls can reach Java overrides. Each callback method picks its native entry by comparing
 * the runtime class with this class.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDFileSystemCallbackHandler {
  /**
   * Raw address of the native object; delete() sets it to zero, and every native call below passes
   * it.
   */
  private long cPtr;
  protected boolean swigCMemOwn;

  public RDFileSystemCallbackHandler(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(RDFileSystemCallbackHandler obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize()
  {
    // Frees nothing. With assertions enabled it only checks that the native object was released or
    // is not owned, so owners must call delete() themselves.
    assert ((cPtr == 0) || (!swigCMemOwn));
  }

  public synchronized void delete()
  {
    if (cPtr != 0)
    {
      if (swigCMemOwn)
      {
        // Clearing the flag before the native delete means a repeated delete() cannot free the
        // same object twice.
        swigCMemOwn = false;
        jniJNI.delete_RDFileSystemCallbackHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  protected void swigDirectorDisconnect()
  {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership()
  {
    swigCMemOwn = false;
    jniJNI.RDFileSystemCallbackHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership()
  {
    swigCMemOwn = true;
    jniJNI.RDFileSystemCallbackHandler_change_ownership(this, cPtr, true);
  }

  public RDFileSystemCallbackHandler() {
    this(jniJNI.new_RDFileSystemCallbackHandler(), true);
    jniJNI.RDFileSystemCallbackHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  public boolean FileSystemGetPersistentStoragePath(String filename, String baseFilename, long forWrite) {
    // An exact instance of this class takes the virtual native entry, while any subclass takes the
    // explicit base-class entry. This way a Java override that calls super does not loop back into
    // itself.
    return (getClass() == RDFileSystemCallbackHandler.class) ? jniJNI.RDFileSystemCallbackHandler_FileSystemGetPersistentStoragePath(cPtr, this, filename, baseFilename, forWrite) : jniJNI.RDFileSystemCallbackHandler_FileSystemGetPersistentStoragePathSwigExplicitRDFileSystemCallbackHandler(cPtr, this, filename, baseFilename, forWrite);
  }

  public boolean FileSystemGetTempFilePath(String filename, long forWrite) {
    return (getClass() == RDFileSystemCallbackHandler.class) ? jniJNI.RDFileSystemCallbackHandler_FileSystemGetTempFilePath(cPtr, this, filename, forWrite) : jniJNI.RDFileSystemCallbackHandler_FileSystemGetTempFilePathSwigExplicitRDFileSystemCallbackHandler(cPtr, this, filename, forWrite);
  }

  public void FileSystemPrinterFileStartReceiving() {
    if (getClass() == RDFileSystemCallbackHandler.class) jniJNI.RDFileSystemCallbackHandler_FileSystemPrinterFileStartReceiving(cPtr, this); else jniJNI.RDFileSystemCallbackHandler_FileSystemPrinterFileStartReceivingSwigExplicitRDFileSystemCallbackHandler(cPtr, this);
  }

  public void FileSystemPrinterFileReceived(String fileName, RDFileType type) {
    if (getClass() == RDFileSystemCallbackHandler.class) jniJNI.RDFileSystemCallbackHandler_FileSystemPrinterFileReceived(cPtr, this, fileName, type.swigValue()); else jniJNI.RDFileSystemCallbackHandler_FileSystemPrinterFileReceivedSwigExplicitRDFileSystemCallbackHandler(cPtr, this, fileName, type.swigValue());
  }

}
