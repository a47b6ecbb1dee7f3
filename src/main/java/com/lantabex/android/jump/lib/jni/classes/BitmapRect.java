/*
 * Java handle to a native rectangle whose x, y, width and height are each read and written through
 * jniJNI. Both constructors allocate an owned rectangle, either default or from the four values.
 * Union also returns a new owned rectangle, so each of these needs delete. A wrapper built from a
 * pointer with ownership false never frees that memory.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class BitmapRect
{
  private long nativePtr;
  protected boolean memoryOwned;

  public BitmapRect(long cPtr, boolean cMemoryOwn)
  {
    memoryOwned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(BitmapRect obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize()
  {
    assert nativePtr == 0 || !memoryOwned;
  }

  public synchronized void delete()
  {
    // Ownership is cleared before the native free and the pointer is zeroed in both cases, so
    // repeated calls do nothing.
    if (nativePtr != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        jniJNI.delete_BitmapRect(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void setX(long value)
  {
    jniJNI.BitmapRect_x_set(nativePtr, this, value);
  }

  public long getX()
  {
    return jniJNI.BitmapRect_x_get(nativePtr, this);
  }

  public void setY(long value)
  {
    jniJNI.BitmapRect_y_set(nativePtr, this, value);
  }

  public long getY()
  {
    return jniJNI.BitmapRect_y_get(nativePtr, this);
  }

  public void setWidth(long value)
  {
    jniJNI.BitmapRect_width_set(nativePtr, this, value);
  }

  public long getWidth()
  {
    return jniJNI.BitmapRect_width_get(nativePtr, this);
  }

  public void setHeight(long value)
  {
    jniJNI.BitmapRect_height_set(nativePtr, this, value);
  }

  public long getHeight()
  {
    return jniJNI.BitmapRect_height_get(nativePtr, this);
  }

  public BitmapRect()
  {
    this(jniJNI.new_BitmapRect__SWIG_0(), true);
  }

  public BitmapRect(long xx, long yy, long ww, long hh)
  {
    this(jniJNI.new_BitmapRect__SWIG_1(xx, yy, ww, hh), true);
  }

  public boolean opEquals(BitmapRect other)
  {
    // Compares in native code rather than by Java identity; a null other is sent as pointer 0.
    return jniJNI.BitmapRect_opEquals(nativePtr, this, BitmapRect.getCPtr(other), other);
  }

  public static BitmapRect Union(BitmapRect lhs, BitmapRect rhs)
  {
    // The returned rectangle is owned, so the caller must delete it even though lhs and rhs keep
    // their own ownership.
    return new BitmapRect(
        jniJNI.BitmapRect_Union(BitmapRect.getCPtr(lhs), lhs, BitmapRect.getCPtr(rhs), rhs), true);
  }

}
