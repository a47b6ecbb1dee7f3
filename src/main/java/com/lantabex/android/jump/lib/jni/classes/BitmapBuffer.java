/*
 * Java handle to a native bitmap buffer. The no-argument constructor allocates an owned buffer,
 * Init sizes it for a width, height and pixel format, and the getters read its geometry and memory
 * through jniJNI. Pointers from GetBitmap and GetBufferRect are wrapped with ownership false, so
 * those wrappers are never the owner of the buffer's memory.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class BitmapBuffer
{
  private long nativePtr;
  protected boolean memoryOwned;

  public BitmapBuffer(long cPtr, boolean cMemoryOwn)
  {
    memoryOwned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(BitmapBuffer obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize()
  {
    assert nativePtr == 0 || !memoryOwned;
  }

  /**
   * Synchronized so two threads cannot both pass the check and free the buffer twice; the pointer
   * is zeroed even when not owned, so a second call does nothing.
   */
  public synchronized void delete()
  {
    if (nativePtr != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        jniJNI.delete_BitmapBuffer(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public SWIGTYPE_p_void GetBitmap()
  {
    long cPtr = jniJNI.BitmapBuffer_GetBitmap(nativePtr, this);
    // A zero pointer comes back as null rather than as a wrapper.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public PixelFormat GetFormat()
  {
    return PixelFormat.swigToEnum(jniJNI.BitmapBuffer_GetFormat(nativePtr, this));
  }

  public long GetWidth()
  {
    return jniJNI.BitmapBuffer_GetWidth(nativePtr, this);
  }

  public long GetHeight()
  {
    return jniJNI.BitmapBuffer_GetHeight(nativePtr, this);
  }

  public long GetBytesPerRow()
  {
    return jniJNI.BitmapBuffer_GetBytesPerRow(nativePtr, this);
  }

  public long GetBytesPerPixel()
  {
    return jniJNI.BitmapBuffer_GetBytesPerPixel(nativePtr, this);
  }

  public long GetBitsPerComponent()
  {
    return jniJNI.BitmapBuffer_GetBitsPerComponent(nativePtr, this);
  }

  public SWIGTYPE_p_void GetBufferRect(BitmapRect rect)
  {
    // Passes both the rect's raw pointer and the rect object itself.
    long cPtr = jniJNI.BitmapBuffer_GetBufferRect(nativePtr, this, BitmapRect.getCPtr(rect), rect);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public BitmapBuffer()
  {
    this(jniJNI.new_BitmapBuffer(), true);
  }

  public void Init(long width, long height, PixelFormat format)
  {
    // The pixel format is sent to native code as its integer value.
    jniJNI.BitmapBuffer_Init(nativePtr, this, width, height, format.swigValue());
  }

  public void ReleaseBuffer()
  {
    jniJNI.BitmapBuffer_ReleaseBuffer(nativePtr, this);
  }

}
