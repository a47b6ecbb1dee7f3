/*
 * Posted by decodeAndPlay; on the playback thread, hands the player's current bytesPlayed to the
 * callback, if one is set.
 */
package com.lantabex.android.jump.lib.classes;

final class AudioUpdateRunnable implements Runnable
{
	final AudioPlayer owner;
	
	AudioUpdateRunnable(AudioPlayer owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		if (owner.callback != null)
		{
			owner.callback.SoundPlayerUpdate(owner.bytesPlayed);
		}
	}
}
