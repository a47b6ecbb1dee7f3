/*
 * Java handle to a native audio packet whose channel count, sample rate, sample length and bits
 * per sample are read and written through jniJNI with the stored pointer. The no-argument
 * constructor allocates the packet and owns it. delete frees it only when owned and then zeroes
 * the pointer, so later accessor calls pass 0.
 */
package com.lantabex.android.jump.lib.jni.classes;

public class AudioPlaybackPacket
{
  private long nativePtr;
  protected boolean memoryOwned;

  public AudioPlaybackPacket(long cPtr, boolean cMemoryOwn)
  {
    memoryOwned = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Gives 0 for a null handle, the pointer value sent to native code in place of a missing object.
   */
  public static long getCPtr(AudioPlaybackPacket obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize()
  {
    // Frees nothing itself; with assertions enabled it flags an owned packet that was never
    // deleted.
    assert nativePtr == 0 || !memoryOwned;
  }

  public synchronized void delete()
  {
    if (nativePtr != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        jniJNI.delete_AudioPlaybackPacket(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void setNumChannels(int value)
  {
    jniJNI.AudioPlaybackPacket_numChannels_set(nativePtr, this, value);
  }

  public int getNumChannels()
  {
    return jniJNI.AudioPlaybackPacket_numChannels_get(nativePtr, this);
  }

  public void setSamplesPerSec(int value)
  {
    jniJNI.AudioPlaybackPacket_samplesPerSec_set(nativePtr, this, value);
  }

  public int getSamplesPerSec()
  {
    return jniJNI.AudioPlaybackPacket_samplesPerSec_get(nativePtr, this);
  }

  public void setSampleLen(int value)
  {
    jniJNI.AudioPlaybackPacket_sampleLen_set(nativePtr, this, value);
  }

  public int getSampleLen()
  {
    return jniJNI.AudioPlaybackPacket_sampleLen_get(nativePtr, this);
  }

  public void setBitsPerSample(int value)
  {
    jniJNI.AudioPlaybackPacket_bitsPerSample_set(nativePtr, this, value);
  }

  public int getBitsPerSample()
  {
    return jniJNI.AudioPlaybackPacket_bitsPerSample_get(nativePtr, this);
  }

  public AudioPlaybackPacket()
  {
    this(jniJNI.new_AudioPlaybackPacket(), true);
  }

}
