/*
 * Wraps a native thread object with Start and Stop calls, freeing native memory on delete only
 * while it owns it.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class ThreadWithBaseNotify {
  private long cPtr;
  protected boolean owned;

  public ThreadWithBaseNotify(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(ThreadWithBaseNotify obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    assert cPtr == 0 || !owned;
  }

  /**
   * Zeroing cPtr makes repeat calls no-ops; a wrapper made with cMemoryOwn false never frees.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        jniJNI.delete_ThreadWithBaseNotify(cPtr);
      }
      cPtr = 0;
    }
  }

  public void Start() {
    jniJNI.ThreadWithBaseNotify_Start(cPtr, this);
  }

  public void Stop() {
    jniJNI.ThreadWithBaseNotify_Stop(cPtr, this);
  }

  public ThreadWithBaseNotify() {
    this(jniJNI.new_ThreadWithBaseNotify(), true);
  }

}
