/*
 * Subclass of the native player callback whose constructor and SoundPlayerUpdate override add no
 * behaviour; updates go to the base implementation unchanged.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayerCallback;

public class RDAudioPlayerForwarder extends RDAudioPlayerCallback 
{

	public RDAudioPlayerForwarder() 
	{
	}

	@Override
	public void SoundPlayerUpdate(long timestamp) 
	{
		super.SoundPlayerUpdate(timestamp);
	}

}
