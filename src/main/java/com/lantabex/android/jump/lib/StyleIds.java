/*
 * Holds four constants sharing the high half 0x7f0b, with entries 0x0000 to 0x0003 in declaration
 * order.
 */
package com.lantabex.android.jump.lib;

public final class StyleIds {
    public static final int JumpTheme = 0x7f0b0000;
    public static final int JumpThemeDialog = 0x7f0b0001;
    public static final int JumpThemeDialogNoTitle = 0x7f0b0002;
    public static final int Theme_Transparent = 0x7f0b0003;
}
