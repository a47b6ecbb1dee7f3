/*
 * Integer color resource ids kept as constants in this package, so code can name colors by field.
 * Fields go roughly by name, not by value. The 30 values cover each id from 2131165184 to
 * 2131165213 exactly once, so a field's position says nothing about its id.
 */
package com.lantabex.android.jump.lib;

public final class ColorRes {
	public static final int black = 2131165199;
	/**
	 * Four candidate colors (background, normal, other and recommended); their ids are not in
	 * listed order.
	 */
	public static final int candidate_background = 2131165188;
	public static final int candidate_normal = 2131165184;
	public static final int candidate_other = 2131165187;
	public static final int candidate_recommended = 2131165186;
	public static final int dark_blue = 2131165198;
	public static final int dark_gray = 2131165206;
	public static final int func_tablet_background_color = 2131165207;
	public static final int gray = 2131165205;
	public static final int header_dark_blue = 2131165212;
	public static final int header_light_blue = 2131165213;
	public static final int header_mid_blue = 2131165211;
	/**
	 * Base, pressed and pressed-border colors of one button look, on three consecutive ids.
	 */
	public static final int holo_blue_bright = 2131165208;
	public static final int holo_blue_bright_press = 2131165209;
	public static final int holo_blue_bright_press_border = 2131165210;
	public static final int host_name = 2131165189;
	public static final int host_protocol = 2131165190;
	public static final int light_gray = 2131165202;
	public static final int light_red = 2131165196;
	public static final int mid_gray = 2131165204;
	public static final int mid_red = 2131165197;
	public static final int red = 2131165195;
	public static final int section_header = 2131165192;
	public static final int setting_title = 2131165193;
	public static final int settings_caption = 2131165194;
	/**
	 * Out of name order: it sits after settings_caption although semi sorts before setting.
	 */
	public static final int semi_transparent = 2131165185;
	public static final int transparent = 2131165191;
	public static final int very_light_gray = 2131165203;
	public static final int white = 2131165201;
	public static final int yellow = 2131165200;
}
