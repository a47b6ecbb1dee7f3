/*
 * Holds 91 int constants sharing the high half 0x7f0a. Their low halves cover every value from
 * 0x0000 to 0x005a exactly once, so no two names share a number. The declarations are sorted by
 * name, so source order says nothing about numeric order. Because the high half differs from every
 * other class here, no value can equal one in LayoutIds, ViewIds or the rest. These are
 * compile-time constants, so they are inlined at each use and can serve as switch case labels.
 */
package com.lantabex.android.jump.lib;

public final class StringIds {
    /**
     * The first declaration carries entry 0x003e, not 0x0000, so a name's position in this list
     * does not predict its value.
     */
    public static final int adUrl = 0x7f0a003e;
    public static final int alt_key_physical_keyboard_message = 0x7f0a0030;
    public static final int alt_key_physical_keyboard_title = 0x7f0a002f;
    public static final int app_icon_name = 0x7f0a000c;
    public static final int app_launcher_name = 0x7f0a000d;
    public static final int app_launcher_name_free = 0x7f0a000e;
    public static final int app_market_url = 0x7f0a0003;
    /**
     * app_name holds the lowest entry, 0x7f0a0000, which is 2131361792 in decimal. Every other
     * value is that base plus its low half; for example, word_separators at 0x0008 is 2131361800.
     */
    public static final int app_name = 0x7f0a0000;
    public static final int app_website = 0x7f0a0001;
    public static final int autoCompleteFadeOutTimer = 0x7f0a0054;
    public static final int beta = 0x7f0a0005;
    public static final int cancel = 0x7f0a0015;
    public static final int click_to_create_shortcut = 0x7f0a0047;
    public static final int confirm = 0x7f0a0017;
    public static final int connecting = 0x7f0a002c;
    public static final int directory = 0x7f0a004c;
    public static final int disabled = 0x7f0a0043;
    public static final int enabled = 0x7f0a0042;
    public static final int free = 0x7f0a0004;
    public static final int freeAppAd = 0x7f0a003f;
    public static final int free_app_disconnect_warn = 0x7f0a0040;
    public static final int free_app_disconnect_warn_msg = 0x7f0a0041;
    /**
     * The free_* names fill the consecutive run 0x003a to 0x003d, but in reverse of their
     * declaration order: free_sorry is 0x003a and free_nojumplinks_msg is 0x003d.
     */
    public static final int free_nojumplinks_msg = 0x7f0a003d;
    public static final int free_nojumplinks_title = 0x7f0a003c;
    public static final int free_please_buy_full_app = 0x7f0a003b;
    public static final int free_sorry = 0x7f0a003a;
    public static final int gesture_tutorial_video_url = 0x7f0a0002;
    public static final int goToWebsite = 0x7f0a004a;
    /**
     * gpPen, gpPenText, gpRegular, gpRegularText and showMouseCircle also appear in ViewIds with
     * different numbers. StringIds.gpPen is 0x7f0a004e while ViewIds.gpPen is 0x7f0c003d, so the
     * class prefix decides which one a caller gets.
     */
    public static final int gpPen = 0x7f0a004e;
    public static final int gpPenText = 0x7f0a0050;
    public static final int gpRegular = 0x7f0a004d;
    public static final int gpRegularText = 0x7f0a004f;
    public static final int host_name = 0x7f0a001c;
    public static final int host_name_hint = 0x7f0a001e;
    public static final int host_name_required = 0x7f0a001d;
    public static final int label_add = 0x7f0a0011;
    public static final int label_autocomplete_on = 0x7f0a0058;
    /**
     * label_autocoplete_off, at 0x0059, directly follows label_autocomplete_on at 0x0058.
     */
    public static final int label_autocoplete_off = 0x7f0a0059;
    public static final int label_edit = 0x7f0a0012;
    public static final int label_fullscreen_info = 0x7f0a005a;
    public static final int label_go_key = 0x7f0a0009;
    public static final int label_jumpBack = 0x7f0a0010;
    public static final int label_next_key = 0x7f0a000a;
    public static final int label_send_key = 0x7f0a000b;
    public static final int label_settings = 0x7f0a000f;
    public static final int logging_in = 0x7f0a002d;
    public static final int looking_for_computer = 0x7f0a002e;
    public static final int missing_contact_msg = 0x7f0a0049;
    public static final int missing_contact_title = 0x7f0a0048;
    public static final int no = 0x7f0a0014;
    public static final int no_app_found_msg = 0x7f0a0032;
    public static final int no_app_found_title = 0x7f0a0031;
    public static final int open = 0x7f0a0035;
    public static final int open_or_print_msg = 0x7f0a0034;
    public static final int open_or_print_title = 0x7f0a0033;
    public static final int password = 0x7f0a0021;
    public static final int password_hint = 0x7f0a0022;
    public static final int path = 0x7f0a004b;
    public static final int port = 0x7f0a001f;
    public static final int port_hint = 0x7f0a0020;
    public static final int print = 0x7f0a0036;
    public static final int print_received_toast_msg = 0x7f0a0037;
    public static final int printing_not_supported_msg = 0x7f0a0039;
    public static final int printing_not_supported_title = 0x7f0a0038;
    public static final int required = 0x7f0a0044;
    public static final int save = 0x7f0a0016;
    public static final int save_password = 0x7f0a0023;
    public static final int set_ssh_server = 0x7f0a0045;
    public static final int set_ssh_server_desc = 0x7f0a0046;
    public static final int showMouseCircle = 0x7f0a0052;
    public static final int showMouseCursor = 0x7f0a0051;
    public static final int ssh = 0x7f0a0018;
    /**
     * The ssh* names between ssh_ppk (0x0024) and ssh_server_changed (0x002b) form one consecutive
     * run, although alphabetical order scatters them.
     */
    public static final int ssh_connecting = 0x7f0a002a;
    public static final int ssh_creating_tunnel = 0x7f0a0029;
    public static final int ssh_password_incorrect = 0x7f0a0028;
    public static final int ssh_ppk = 0x7f0a0024;
    public static final int ssh_ppk_hint = 0x7f0a0025;
    public static final int ssh_server_changed = 0x7f0a002b;
    public static final int ssl_cert_message = 0x7f0a0057;
    public static final int ssl_cert_title = 0x7f0a0056;
    public static final int support_email = 0x7f0a0007;
    public static final int trial = 0x7f0a0006;
    public static final int useAutoComplete = 0x7f0a0053;
    /**
     * user_name, user_name_required and user_name_hint take 0x0019, 0x001a and 0x001b, which is
     * not the order in which they are declared. host_name and its two companions follow the same
     * pattern at 0x001c to 0x001e.
     */
    public static final int user_name = 0x7f0a0019;
    public static final int user_name_hint = 0x7f0a001b;
    public static final int user_name_required = 0x7f0a001a;
    public static final int verify_ssh_server = 0x7f0a0026;
    public static final int verify_ssh_server_fingerprint = 0x7f0a0027;
    public static final int whatsnew = 0x7f0a0055;
    public static final int word_separators = 0x7f0a0008;
    public static final int yes = 0x7f0a0013;
}
