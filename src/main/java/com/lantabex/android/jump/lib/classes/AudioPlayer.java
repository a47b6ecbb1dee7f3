/*
 * Plays decoded audio packets through a streaming AudioTrack and reports progress to a callback.
 * start must run first: it launches a looper thread and waits for that thread's Handler.
 * decodeAndPlay uses the Handler to post an AudioUpdateRunnable after roughly the packet's play
 * time, and that runnable passes bytesPlayed to the callback on the looper thread. stop quits the
 * looper, joins the thread and releases the track.
 */
package com.lantabex.android.jump.lib.classes;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

import com.lantabex.android.jump.lib.jni.classes.AudioPlaybackPacket;
import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayerCallback;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_void;
import com.lantabex.android.jump.lib.jni.classes.jni;
import com.lantabex.android.jump.lib.util.AppLog;
import com.lantabex.android.jump.lib.util.CompletionLatch;

public final class AudioPlayer
{
	private AudioTrack audioTrack;
	/**
	 * Decode target reused for every packet; its length is the capacity passed to DecodePacket.
	 */
	private final byte[] buffer = new byte[32768];
	private final AudioPlaybackPacket packet = new AudioPlaybackPacket();
	Handler handler;
	private Thread playbackThread;
	RDAudioPlayerCallback callback; 
	/**
	 * Running total of decoded bytes, counted for every packet, including packets dropped for a
	 * format mismatch.
	 */
	long bytesPlayed = 0;
	final CompletionLatch handlerReady = new CompletionLatch();
	
	public void start()
	{
		// decodeAndPlay needs handler, which exists only after this thread has prepared its
		// looper, so this returns only then.
		playbackThread = new Thread(new AudioLooperRunnable(this));
		playbackThread.start();	
		handlerReady.await();
	}

	public void decodeAndPlay(SWIGTYPE_p_void packetBytes)
	{	
		jni.DecodePacket(packetBytes, packet, buffer, buffer.length);

		int channelConfig = packet.getNumChannels() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
		int encoding = packet.getBitsPerSample() == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;	
		
		// The first packet fixes the track's rate, channels and encoding; the track is created
		// once and released only in stop.
		if (audioTrack == null)
		{
			int minBufferSize = AudioTrack.getMinBufferSize(packet.getSamplesPerSec(), channelConfig, encoding);
			
	    	audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
	                packet.getSamplesPerSec(),
	                channelConfig,
	                encoding,
	                minBufferSize,
	                AudioTrack.MODE_STREAM);
	    	
	    	audioTrack.play();
		}
		
		// Packets whose format differs from the open track are dropped
		if (packet.getSamplesPerSec() == audioTrack.getSampleRate() && channelConfig == audioTrack.getChannelConfiguration() &&
				encoding == audioTrack.getAudioFormat())
		{
			audioTrack.write(buffer, 0, packet.getSampleLen());
		}
		
		// For example, 44100 * 2 * 2 = 176400 bytes a second for 16-bit stereo, so a 4410-byte
		// packet gives a delay of 25 ms.
		long bytesPerSec = packet.getSamplesPerSec() * (packet.getBitsPerSample() / 8) * 
			(channelConfig == AudioFormat.CHANNEL_OUT_MONO ? 1 : 2);
		
		// A zero or negative rate gives no division; the update is then posted with no delay.
		long delay = bytesPerSec <= 0 ? 0 : (long)((double)packet.getSampleLen() / (double)bytesPerSec * 1000.0);
		
		bytesPlayed += packet.getSampleLen();
		
		handler.postDelayed(new AudioUpdateRunnable(this), delay);
	}

	public void stop()
	{
       if (handler != null && handler.getLooper() != null)
       {
            // Quitting the looper ends Looper.loop in the playback thread, which lets join return;
            // update posts still pending are discarded.
            handler.getLooper().quit();
        }	
        
        try
        {
        	if (playbackThread != null)
        	{
        		playbackThread.join();
        	}
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
            AppLog.log(e.getMessage());
        }		
        if (audioTrack != null)
        {
        	audioTrack.stop();
        	audioTrack.release();
        }
	}
	
	public void setCallback(RDAudioPlayerCallback callback)
	{
		this.callback = callback;
	}
}
