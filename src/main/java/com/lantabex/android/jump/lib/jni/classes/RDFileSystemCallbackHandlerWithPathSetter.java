/*
 * Extends the file-system callback wrapper with a native object that can be given a path to
 * return, and adds path-setter variants of the storage and temp-path callbacks. It keeps its own
 * pointer to the derived native object, while the base class holds the upcast pointer. delete()
 * frees the derived object if owned, clears its pointer and then runs the base delete().
 * Overridden callbacks use the same runtime-class test as the base to choose between virtual and
 * explicit native entries.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class RDFileSystemCallbackHandlerWithPathSetter extends RDFileSystemCallbackHandler {
  /**
   * Address of the derived native object, which can differ from the base-class pointer produced by
   * the upcast in the constructor.
   */
  private long cPtr;

  public RDFileSystemCallbackHandlerWithPathSetter(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the pointer converted to the base native type, so inherited methods
    // act on the right sub-object.
    super(jniJNI.RDFileSystemCallbackHandlerWithPathSetter_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(RDFileSystemCallbackHandlerWithPathSetter obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize()
  {
    assert ((cPtr == 0) || (!swigCMemOwn));
  }

  @Override
  public synchronized void delete()
  {
    if (cPtr != 0)
    {
      if (swigCMemOwn)
      {
        // This sets the flag shared with the base class to false, so super.delete() then only
        // clears its pointer and does not free the same object again.
        swigCMemOwn = false;
        jniJNI.delete_RDFileSystemCallbackHandlerWithPathSetter(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  @Override
  protected void swigDirectorDisconnect()
  {
    swigCMemOwn = false;
    delete();
  }

  @Override
  public void swigReleaseOwnership()
  {
    swigCMemOwn = false;
    jniJNI.RDFileSystemCallbackHandlerWithPathSetter_change_ownership(this, cPtr, false);
  }

  @Override
  public void swigTakeOwnership()
  {
    swigCMemOwn = true;
    jniJNI.RDFileSystemCallbackHandlerWithPathSetter_change_ownership(this, cPtr, true);
  }

  public RDFileSystemCallbackHandlerWithPathSetter() {
    this(jniJNI.new_RDFileSystemCallbackHandlerWithPathSetter(), true);
    // Only this connect runs, because the chained constructor is the pointer-taking one, which
    // connects nothing.
    jniJNI.RDFileSystemCallbackHandlerWithPathSetter_director_connect(this, cPtr, swigCMemOwn, true);
  }

  public void SetPathToReturn(String path) {
    // This is not a callback: it always calls the native setter directly, whatever the runtime
    // class.
    jniJNI.RDFileSystemCallbackHandlerWithPathSetter_SetPathToReturn(cPtr, this, path);
  }

  public boolean FileSystemGetPersistentStoragePathWithPathSetter(String filePath) {
    return (getClass() == RDFileSystemCallbackHandlerWithPathSetter.class) ? jniJNI.RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePathWithPathSetter(cPtr, this, filePath) : jniJNI.RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePathWithPathSetterSwigExplicitRDFileSystemCallbackHandlerWithPathSetter(cPtr, this, filePath);
  }

  public boolean FileSystemGetTempFilePathWithPathSetter() {
    return (getClass() == RDFileSystemCallbackHandlerWithPathSetter.class) ? jniJNI.RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathWithPathSetter(cPtr, this) : jniJNI.RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathWithPathSetterSwigExplicitRDFileSystemCallbackHandlerWithPathSetter(cPtr, this);
  }

  @Override
  public boolean FileSystemGetPersistentStoragePath(String filename, String baseFilename, long forWrite) {
    return (getClass() == RDFileSystemCallbackHandlerWithPathSetter.class) ? jniJNI.RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePath(cPtr, this, filename, baseFilename, forWrite) : jniJNI.RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePathSwigExplicitRDFileSystemCallbackHandlerWithPathSetter(cPtr, this, filename, baseFilename, forWrite);
  }

  @Override
  public boolean FileSystemGetTempFilePath(String filename, long forWrite) {
    return (getClass() == RDFileSystemCallbackHandlerWithPathSetter.class) ? jniJNI.RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePath(cPtr, this, filename, forWrite) : jniJNI.RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathSwigExplicitRDFileSystemCallbackHandlerWithPathSetter(cPtr, this, filename, forWrite);
  }

}
