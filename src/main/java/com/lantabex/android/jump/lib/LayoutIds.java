/*
 * Holds 25 int constants, declared in name order, whose high 16 bits are all 0x7f03 and whose low
 * 16 bits run from 0x0000 to 0x0018 with no gaps or repeats. Each is a static final int with a
 * constant initializer, so javac copies the number into every class that reads it. After a value
 * changes, those readers must be recompiled or they keep the old number.
 */
package com.lantabex.android.jump.lib;

public final class LayoutIds {
    public static final int activation = 0x7f030000;
    public static final int ad_fragment = 0x7f030001;
    public static final int add_contact = 0x7f030002;
    public static final int automatic_setup = 0x7f030003;
    public static final int backup_restore = 0x7f030004;
    public static final int clouds = 0x7f030005;
    public static final int connecting_screen = 0x7f030006;
    public static final int contact_list = 0x7f030007;
    public static final int contact_row = 0x7f030008;
    public static final int gesture_profile_settings = 0x7f030009;
    public static final int global_settings_list = 0x7f03000a;
    public static final int header_fragment = 0x7f03000b;
    public static final int keyboard_types = 0x7f03000c;
    public static final int list_header = 0x7f03000d;
    public static final int one_field_alert_dialog = 0x7f03000e;
    public static final int screen_resolution_dialog = 0x7f03000f;
    public static final int setting_normal = 0x7f030010;
    public static final int settings_checkbox = 0x7f030011;
    public static final int simple_spinner_dropdown_item = 0x7f030012;
    public static final int simple_spinner_item = 0x7f030013;
    public static final int ssh_form = 0x7f030014;
    public static final int three_field_alert_dialog = 0x7f030015;
    public static final int two_field_alert_dialog = 0x7f030016;
    public static final int usage_tips = 0x7f030017;
    /**
     * This is the highest entry: 0x7f030018 is 0x7f030000 (2130903040) plus 24, which is
     * 2130903064 in decimal.
     */
    public static final int zoomable_bkgrd = 0x7f030018;
}
