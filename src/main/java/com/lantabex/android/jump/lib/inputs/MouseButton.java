/*
 * Which mouse button an action names; sendButton maps each one to session flags.
 */
package com.lantabex.android.jump.lib.inputs;

public enum MouseButton {
	Left, Middle, Right;
}
