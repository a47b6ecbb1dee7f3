/*
 * Holds a single constant; its high half 0x7f05 appears in no other class here.
 */
package com.lantabex.android.jump.lib;

public final class MiscIds {
    public static final int layout = 0x7f050000;
}
