/*
 * Holds two constants: entries 0x0000 and 0x0001 under the high half 0x7f06.
 */
package com.lantabex.android.jump.lib;

public final class RawIds {
    public static final int usagetips = 0x7f060000;
    public static final int video_jump_gesture_tutorial = 0x7f060001;
}
