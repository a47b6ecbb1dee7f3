/*
 * Implemented to receive a ConnectivityChangedInfo describing a connectivity change.
 */
package com.lantabex.android.jump.lib.classes;

public interface ConnectivityCallback
{
	public void onConnectivityChanged(ConnectivityChangedInfo info);
}
