/*
 * The states a sticky function-key modifier cycles through: off, clicked once, or locked.
 */
package com.lantabex.android.jump.lib.inputs;

public enum ModifierState {
	cMODIFIER_OFF, cMODIFIER_CLICKED, cMODIFIER_LOCKED;
}
