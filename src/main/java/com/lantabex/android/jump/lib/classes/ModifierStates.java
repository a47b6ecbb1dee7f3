package com.lantabex.android.jump.lib.classes;

import java.util.HashMap;

/**
 * The function keys' modifier states by key tag, kept by the application while the session screen
 * is paused.
 */
public final class ModifierStates {
    @SuppressWarnings("rawtypes")
	public HashMap states = new HashMap();
}
