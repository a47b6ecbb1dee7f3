package com.lantabex.android.jump.lib.views;

/**
 * Constants for a touch count, with NONE for no touch.
 */
public enum RemoteDesktopControl$ControlType {
	NONE, 
	SINGLE_TOUCH, 
	DOUBLE_TOUCH, 
	TRIPLE_TOUCH;
}
