/*
 * Copies the extras of a connectivity-change broadcast Intent into public fields when constructed,
 * so later readers don't need the Intent. Missing boolean extras read as false, and missing string
 * or NetworkInfo extras as null. toString prints "empty" for each null. The receiver passed in is
 * kept alongside the extras.
 */
package com.lantabex.android.jump.lib.classes;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChangedInfo
{
	public boolean failover;
	public String extraInfo;
	public boolean noConnectivity;
	public NetworkInfo otherNetwork;
	public String reason;
	final ConnectivityChangedReceiver receiver;
	
	public ConnectivityChangedInfo(ConnectivityChangedReceiver receiver, Intent intent)
	{
		this.receiver = receiver;
		failover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
		extraInfo = intent.getStringExtra(ConnectivityManager.EXTRA_EXTRA_INFO);
		noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		otherNetwork = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
		reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
	}
	
	@Override
	public final String toString()
	{
		return new StringBuilder("ConnectivityChangedInfo: failover=").
			append(failover).
			append(", extra=").
			append(extraInfo == null ? "empty" : extraInfo).
			append(", noconnectivity=").
			append(noConnectivity).
			append(", otherNetworkInfo=").
			append(otherNetwork == null ? "empty" : otherNetwork.toString()).
			append(", reason=").
			append(reason == null ? "empty" : reason).
			toString();
	}
}
