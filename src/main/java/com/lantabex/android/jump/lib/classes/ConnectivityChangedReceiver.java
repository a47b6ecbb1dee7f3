/*
 * Relays connectivity changes to a callback: register subscribes this receiver through the given
 * context, each broadcast is handed on with this receiver, and unregister must then be given that
 * same context.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Passes each connectivity-change broadcast to its callback, unpacked into a
 * ConnectivityChangedInfo, while registered.
 */
public final class ConnectivityChangedReceiver extends BroadcastReceiver
{
	private final ConnectivityCallback callback;
	
	public ConnectivityChangedReceiver(ConnectivityCallback callback)
	{
		this.callback = callback;
	}
	
	public void register(Context context)
	{
		context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
	
	public void unregister(Context context)
	{
		// Android throws IllegalArgumentException when this receiver is not registered with the
		// context, so each call must follow a register.
		context.unregisterReceiver(this);
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		callback.onConnectivityChanged(new ConnectivityChangedInfo(this, intent));
	}
}
