/*
 * Java handle to a native array of BitmapRect values. The int constructor allocates an owned array
 * of that many elements, and getitem and setitem access it by index. cast and frompointer convert
 * between the array and a pointer to its first element.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class BitmapRectArray
{
  private long nativePtr;
  protected boolean memoryOwned;

  public BitmapRectArray(long cPtr, boolean cMemoryOwn)
  {
    memoryOwned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(BitmapRectArray obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize()
  {
    assert nativePtr == 0 || !memoryOwned;
  }

  public synchronized void delete()
  {
    if (nativePtr != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        jniJNI.delete_BitmapRectArray(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public BitmapRectArray(int nelements)
  {
    this(jniJNI.new_BitmapRectArray(nelements), true);
  }

  public BitmapRect getitem(int index)
  {
    // Each call wraps the result as owned, so every returned BitmapRect needs its own delete.
    return new BitmapRect(jniJNI.BitmapRectArray_getitem(nativePtr, this, index), true);
  }

  public void setitem(int index, BitmapRect value)
  {
    jniJNI.BitmapRectArray_setitem(nativePtr, this, index, BitmapRect.getCPtr(value), value);
  }

  public BitmapRect cast()
  {
    long cPtr = jniJNI.BitmapRectArray_cast(nativePtr, this);
    return (cPtr == 0) ? null : new BitmapRect(cPtr, false);
  }

  public static BitmapRectArray frompointer(BitmapRect t)
  {
    long cPtr = jniJNI.BitmapRectArray_frompointer(BitmapRect.getCPtr(t), t);
    // Both conversions wrap the pointer without ownership, so the new wrapper never frees the
    // memory it points at.
    return (cPtr == 0) ? null : new BitmapRectArray(cPtr, false);
  }

}
