/*
 * Three custom state ids (normal, clicked, locked); normal's value lies between the other two.
 */
package com.lantabex.android.jump.lib;

/**
 * Custom state attribute ids.
 */
public final class StateRes {
	public static final int state_mod_clicked = 2130771968;
	public static final int state_mod_locked = 2130771970;
	public static final int state_mod_normal = 2130771969;
}
