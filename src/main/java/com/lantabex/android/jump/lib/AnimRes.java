/*
 * Constants for the keyboard input fade-in and fade-out animations.
 */
package com.lantabex.android.jump.lib;

/**
 * Animation resource ids.
 */
public final class AnimRes {
	public static final int fadein_keyboardinput = 2130968576;
	public static final int fadeout_keyboardinput = 2130968577;
}
