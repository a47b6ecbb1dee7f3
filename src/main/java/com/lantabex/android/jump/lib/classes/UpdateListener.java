package com.lantabex.android.jump.lib.classes;

public interface UpdateListener {
	public abstract void onUpdateAvailable();
	public abstract void onUpdateCheckFailed();
}
