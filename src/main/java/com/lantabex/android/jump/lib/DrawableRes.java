/*
 * Integer drawable resource ids kept as constants in this package, so other code can name images,
 * buttons and backgrounds by field. The 64 values rise by one from the first field to the last, in
 * the order listed. Blank lines only group related tablet button states. Each value has to match
 * the id of the packaged drawable it names, or a lookup through the constant loads a different
 * image or fails.
 */
package com.lantabex.android.jump.lib;

public final class DrawableRes {
	/**
	 * Four white arrow images, one for each direction.
	 */
	public static final int arrowdown_white = 2130837504;
	public static final int arrowleft_white = 2130837505;
	public static final int arrowright_white = 2130837506;
	public static final int arrowup_white = 2130837507;
	public static final int backmain = 2130837508;
	public static final int bottom_bar = 2130837509;
	public static final int btn_close_normal = 2130837510;
	public static final int clouds = 2130837511;
	public static final int connecteditbutton = 2130837512;
	public static final int disconnect = 2130837513;
	public static final int disconnectbutton = 2130837514;
	public static final int expander_ic_minimized = 2130837515;
	/**
	 * func_phone button images in normal and pressed form, each plain, off and on: six consecutive
	 * ids.
	 */
	public static final int func_phone_btn_normal = 2130837516;
	public static final int func_phone_btn_normal_off = 2130837517;
	public static final int func_phone_btn_normal_on = 2130837518;
	public static final int func_phone_btn_pressed = 2130837519;
	public static final int func_phone_btn_pressed_off = 2130837520;
	public static final int func_phone_btn_pressed_on = 2130837521;
	
	/**
	 * Tablet default button backgrounds in normal form: a plain one plus holo dark and holo light
	 * variants.
	 */
	public static final int func_tablet_btn_default_normal = 2130837522;
	public static final int func_tablet_btn_default_normal_holo_dark = 2130837523;
	public static final int func_tablet_btn_default_normal_holo_light = 2130837524;
	
	/**
	 * Pressed counterparts of the holo dark and light default backgrounds; no plain pressed one is
	 * listed.
	 */
	public static final int func_tablet_btn_default_pressed_holo_dark = 2130837525;
	public static final int func_tablet_btn_default_pressed_holo_light = 2130837526;
	
	/**
	 * Toggle-off images, normal and pressed, only in the holo dark set.
	 */
	public static final int func_tablet_btn_toggle_off_normal_holo_dark = 2130837527;
	public static final int func_tablet_btn_toggle_off_pressed_holo_dark = 2130837528;
	
	/**
	 * Toggle-on images (disabled-focused, normal and pressed), again only in holo dark.
	 */
	public static final int func_tablet_btn_toggle_on_disabled_focused_holo_dark = 2130837529;
	public static final int func_tablet_btn_toggle_on_normal_holo_dark = 2130837530;
	public static final int func_tablet_btn_toggle_on_pressed_holo_dark = 2130837531;
	
	/**
	 * funckey_phone and funckey_tablet line up with the phone and tablet button sets above.
	 */
	public static final int funckey_phone = 2130837532;
	public static final int funckey_tablet = 2130837533;
	public static final int generic_button = 2130837534;
	public static final int go_next = 2130837535;
	public static final int go_previous = 2130837536;
	public static final int header_add = 2130837537;
	public static final int header_settings = 2130837538;
	public static final int headerbackground = 2130837539;
	public static final int headerbutton = 2130837540;
	public static final int ic_menu_add = 2130837541;
	public static final int ic_menu_more = 2130837542;
	public static final int ic_menu_preferences = 2130837543;
	/**
	 * Several images come in pairs: a base id plus a pressed id for the touched state. This holds
	 * here and for the setup icons, pointer and thumb.
	 */
	public static final int ic_menu_preferences_pressed = 2130837544;
	public static final int ic_setup_automatic = 2130837545;
	public static final int ic_setup_automatic_pressed = 2130837546;
	public static final int ic_setup_manual = 2130837547;
	public static final int ic_setup_manual_pressed = 2130837548;
	public static final int icon = 2130837549;
	public static final int icon_btn = 2130837550;
	public static final int icon_jump_gesture_video = 2130837551;
	public static final int icon_shortcut = 2130837552;
	public static final int keyboard_white = 2130837553;
	public static final int keyboardinput_background = 2130837554;
	public static final int media_playback_start = 2130837555;
	public static final int pen_white = 2130837556;
	public static final int pointer = 2130837557;
	public static final int pointerpressed = 2130837558;
	public static final int setup_automatic_icon = 2130837559;
	public static final int setup_button = 2130837560;
	public static final int setup_button_text = 2130837561;
	public static final int setup_manual_icon = 2130837562;
	public static final int thumb = 2130837563;
	public static final int thumbpressed = 2130837564;
	public static final int tool = 2130837565;
	public static final int top_bar = 2130837566;
	public static final int zoom = 2130837567;
}
