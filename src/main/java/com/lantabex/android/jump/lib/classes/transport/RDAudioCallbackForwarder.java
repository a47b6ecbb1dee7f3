/*
 * Routes native audio callbacks directly to the session. Unlike the other forwarders it does not
 * post to the session's handler, so each session method runs on whatever thread the native layer
 * calls from. SoundSetPlayerCallback passes on the callback object that the native side supplies.
 */
package com.lantabex.android.jump.lib.classes.transport;

import com.lantabex.android.jump.lib.classes.RDSession;
import com.lantabex.android.jump.lib.jni.classes.RDAudioCallbackHandler;
import com.lantabex.android.jump.lib.jni.classes.RDAudioPlayerCallback;
import com.lantabex.android.jump.lib.jni.classes.RDClientBase;
import com.lantabex.android.jump.lib.jni.classes.SWIGTYPE_p_void;

public class RDAudioCallbackForwarder extends RDAudioCallbackHandler 
{
	protected RDSession session;

	public RDAudioCallbackForwarder(RDSession session) 
	{
		this.session = session;
	}
		
	@Override
	public void SoundInitialize(RDClientBase client) 
	{
		this.session.initializeSound();
	}
  
	@Override
	public void SoundPlayPacket(RDClientBase client, SWIGTYPE_p_void p) 
	{
		this.session.playSoundPacket(p);
	}
	
	@Override
	public void SoundSetVolume(RDClientBase client, float left, float right)
	{
		RDSession.setSoundVolume();
	}

	@Override
	public void SoundSetPlayerCallback(RDAudioPlayerCallback cb)
	{
		this.session.setSoundPlayerCallback(cb);
	}

}
