/*
 * Sends coarse, bucketed usage reports, each a map under an event name, to an e object that exists
 * only when the constructor got a non-null tracking id. Every method does nothing without that
 * object. All but setTracking also do nothing while tracking is off, and tracking starts off, so
 * nothing is sent until setTracking(true). resume, pause, startSession and restartSession forward
 * to the object under the same two checks.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class StatsTracker
{
	private com.a.a.e tracker;

	private boolean tracking = false;
	
	public StatsTracker(Context context, String trackingId)
	{
		if (trackingId != null)
		{
			tracker = new com.a.a.e(context, trackingId);
		}
	}
	
	private void track(String key, Map value)
	{
		if (tracker != null)
		{
			if (tracking)
			{
				tracker.a(key, value);
			}
		}
	}
	
	public void setTracking(boolean newTracking)
	{
		// The flag is set before the calls below, and, unlike the other methods, this one calls
		// the object whether tracking is being turned on or off.
		tracking = newTracking;
		
		if (tracker != null)
		{
			if (tracking)
			{
				tracker.c();
			}
			else
			{
				tracker.b();
			}
		}
	}
	
	public void startSession()
	{
		if (tracker != null)
		{
			if (tracking)
			{
				tracker.a();
			}
		}
	}
	
	public void restartSession()
	{
		if (tracker != null)
		{
			if (tracking)
			{
				tracker.b();
				tracker.c();	
			}
		}
	}
	
	// Per-activity hooks: each activity calls resume() from onResume and pause() from onPause.
	// restartSession is a pause() followed by a resume().
	public void resume()
	{
		if (tracker != null)
		{
			if (tracking)
			{
				tracker.c();
			}
		}
	}
	
	public void pause()
	{
		if (tracker != null)
		{
			if (tracking)
			{
				tracker.b();
			}
		}
	}
	
	// Groups a contact count into ranges three wide, e.g. "3-6"
	private static String contactBucket(int numContacts)
	{
		// Traced: 0 gives "0", 1 gives "1", 2 gives "<3" since 2 / 3 is 0, 5 gives "3-6" and 7
		// gives "6-9"; a multiple of three such as 6 also starts "6-9".
		String result = "";
		
		if (numContacts == 0)
		{
			result = "0";
		}
		else if (numContacts == 1)
		{
			result = "1";
		}
		else
		{
			int bucketWidth = 3;
			int bucket = numContacts / bucketWidth;
			int bucketStart = 0;
			
			if (bucket == 0)
			{
				result = "<" + bucketWidth;	
			}
			else
			{
				bucketStart = bucketWidth * bucket;
				int bucketEnd = bucketWidth + bucketStart;
				
				result = bucketStart + "-" + bucketEnd;
			}
		}
		
		return result;
	}
	
	public void reportContactCounts(int numXmppContacts, int numManualContacts)
	{
		Map value = new HashMap();
		
		value.put("xmpp", contactBucket(numXmppContacts));
		value.put("manual", contactBucket(numManualContacts));
		// The total is bucketed from the summed count, e.g. 2 XMPP and 2 manual contacts give
		// "<3", "<3" and "3-6".
		value.put("total", contactBucket(numManualContacts + numXmppContacts));
		
		track("NumberOfContacts", value);
	}
	
	public void reportSessionStats(ServerContact contact, int width, int height, long sessionSeconds, 
			int rdpErrorLibrary, int rdpErrorCode, int connectErrorLibrary, int connectErrorCode)
	{
		String protocol = null;
		// Any protocol that isn't RDP is reported as VNC.
		if (contact.getProtocolType() == ServerContact.ServerProtocolType.ServerProtocolRdp)
		{
			protocol = "RDP";
		}
		else
		{
			protocol = "VNC";
		}
		
		String transport = null;
		
		// A non-empty XMPP JID reports the session as Xmpp; a null or empty one as Tcp.
		if (contact.getXmppJid() != null && contact.getXmppJid().length() != 0)
		{
			transport = "Xmpp";
		}
		else
		{
			transport = "Tcp";
		}
		
		String sessionString;
		// Thresholds are strict, so 300 seconds gives "2-5mins" and 301 gives "5-10mins"; anything
		// over 3600 is "1-2hr".
		if (sessionSeconds > 3600)
		{
			sessionString = "1-2hr";
		}
		else if (sessionSeconds > 1800)
		{
			sessionString = "30-60mins";
		}
		else if (sessionSeconds > 600)
		{
			sessionString = "10-30mins";
		}
		else if (sessionSeconds > 300)
		{
			sessionString = "5-10mins";
		}
		else if (sessionSeconds > 120)
		{
			sessionString = "2-5mins";
		}
		else if (sessionSeconds > 30)
		{
			sessionString = "30secs-2mins";
		}
		else if (sessionSeconds > 10)
		{
			sessionString = "10-30secs";
		}
		else if (sessionSeconds > 5)
		{
			sessionString = "5-10secs";
		}
		else
		{
			sessionString = "<5secs";
		}
		
		Map value = new HashMap();
		value.put("Protocol", protocol);
		value.put("Transport", transport);
		value.put("SessionLen", sessionString);
		// Joins the name, library and code with colons, e.g. protocol "RDP", library 1 and code 5
		// give "RDP:1:5".
		value.put("ProtocolError", protocol + ":" + rdpErrorLibrary + ":" + rdpErrorCode);
		value.put("TransportError", transport + ":" + connectErrorLibrary + ":" + connectErrorCode);
		value.put("Resolution", width + "x" + height);
		
		track("RDSessionStats", value);
	}
}
