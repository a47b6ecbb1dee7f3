/*
 * Body of the player's playback thread: prepares a Looper, creates the player's Handler on it,
 * wakes start() through handlerReady, then loops until stop() quits it.
 */
package com.lantabex.android.jump.lib.classes;

import android.os.Handler;
import android.os.Looper;

final class AudioLooperRunnable implements Runnable
{
	final AudioPlayer owner;
	
	AudioLooperRunnable(AudioPlayer owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		Looper.prepare();
		owner.handler = new Handler();
		owner.handlerReady.signal();
		Looper.loop();
	}

}
