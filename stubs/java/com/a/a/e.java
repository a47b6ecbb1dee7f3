/*
 * Stand-in for the analytics service's client, which can't be had here. It writes each call to
 * the log and sends nothing.
 */
package com.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class e
{
	private static final String TAG = "Analytics";

	public e(Context context, String key)
	{
		Log.d(TAG, "client created");
	}

	/** Logs an event with its parameters. */
	public void a(String event, Map params)
	{
		Log.d(TAG, "event " + event + " " + params);
	}

	/** Starts a session. */
	public void a()
	{
		Log.d(TAG, "session started");
	}

	/** Switches tracking off. */
	public void b()
	{
		Log.d(TAG, "tracking off");
	}

	/** Switches tracking on. */
	public void c()
	{
		Log.d(TAG, "tracking on");
	}
}
