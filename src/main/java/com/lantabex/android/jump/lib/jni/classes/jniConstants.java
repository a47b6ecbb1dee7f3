/*
 * Exposes integer codes defined on the native side of a JNI bridge as named Java constants. The
 * groups cover SSH and SSL transport statuses and errors, transport ids, remote mouse and key
 * events, VNC security types, RDP error info, errno-style codes, performance options and rdk key
 * symbols. Each field is filled by calling its own static getter on jniJNI, so the numbers come
 * from native code and Java holds only the names. All getters run once, in the order written, when
 * the interface is first initialized, and the results stay fixed after that.
 */
package com.lantabex.android.jump.lib.jni.classes;

/**
 * Interface fields are implicitly public static final, so a class can implement this interface and
 * use the names unqualified. No field is a compile-time constant, because each initializer is a
 * method call. As a result, none can serve as a switch case label, and javac never inlines the
 * numbers into callers; code must compare against the fields with if tests.
 */
public interface jniConstants {
  /**
   * Reading any one field initializes the whole interface, which runs every getter in this file,
   * not just the one read. If any getter throws, initialization fails, and every later access to
   * any field fails with NoClassDefFoundError. Whatever jniJNI depends on must therefore be ready
   * before the first access.
   */
  public final static int sshAuthKeyboardInteractive = jniJNI.SSH_AUTH_KEYBOARD_INTERACTIVE_get();
  public final static int sshAuthPassword = jniJNI.SSH_AUTH_PASSWORD_get();
  public final static int sshAuthPublicKey = jniJNI.SSH_AUTH_PUBLIC_KEY_get();
  /**
   * Transport error and status codes are separate native values. Compare incoming codes with these
   * fields, not with literal numbers, because the numbers are fixed only by what the getters
   * return.
   */
  public final static int sshTransportErrorStart = jniJNI.SSH_TRANSPORT_ERROR_START_get();
  public final static int sshTransportErrorForwarding = jniJNI.SSH_TRANSPORT_ERROR_FORWARDING_get();
  public final static int sshTransportErrorKeyMismatch = jniJNI.SSH_TRANSPORT_ERROR_KEY_MISMATCH_get();
  public final static int sshTransportPasswordRequired = jniJNI.SSH_TRANSPORT_PASSWORD_REQUIRED_get();
  /**
   * The status codes connecting, error message and creating tunnel each come from their own
   * getter. Nothing in this file ties them to the error codes above, so status and error values
   * should be kept in separate checks.
   */
  public final static int sshTransportStatusConnecting = jniJNI.SSH_TRANSPORT_STATUS_CONNECTING_get();
  public final static int sshTransportStatusErrorMessage = jniJNI.SSH_TRANSPORT_STATUS_ERROR_MESSAGE_get();
  public final static int sshTransportStatusCreatingTunnel = jniJNI.SSH_TRANSPORT_STATUS_CREATING_TUNNEL_get();
  public final static int sslTransportErrorBadCert = jniJNI.SSL_TRANSPORT_ERROR_BAD_CERT_get();
  /**
   * transportIdNull is fetched like every other id, so its number is whatever the native side
   * returns. A test for a missing transport must compare against this field rather than assume 0.
   */
  public final static int transportIdNull = jniJNI.TRANSPORT_ID_NULL_get();
  /**
   * Each transport kind gets its own id from a separate getter. Nothing here proves the ids are
   * distinct, so code that maps an id back to a kind should test in a fixed order.
   */
  public final static int aggregatorTransportId = jniJNI.AGGREGATOR_TRANSPORT_ID_get();
  public final static int tcpTransportId = jniJNI.TCP_TRANSPORT_ID_get();
  public final static int sslTransportId = jniJNI.SSL_TRANSPORT_ID_get();
  public final static int jingleTunnelTransportId = jniJNI.JINGLE_TUNNEL_TRANSPORT_ID_get();
  public final static int jingleLoginTransportId = jniJNI.JINGLE_LOGIN_TRANSPORT_ID_get();
  public final static int sshTransportId = jniJNI.SSH_TRANSPORT_ID_get();
  public final static int rdpVchannelTransportId = jniJNI.RDP_VCHANNEL_TRANSPORT_ID_get();
  /**
   * Mouse codes fall into three sets, each value from its own getter: press state (down, up),
   * button (left, right, middle) and scroll direction (up, down).
   */
  public final static int rdMouseDown = jniJNI.RD_MOUSE_DOWN_get();
  public final static int rdMouseUp = jniJNI.RD_MOUSE_UP_get();
  public final static int rdMouseLeft = jniJNI.RD_MOUSE_LEFT_get();
  public final static int rdMouseRight = jniJNI.RD_MOUSE_RIGHT_get();
  public final static int rdMouseMiddle = jniJNI.RD_MOUSE_MIDDLE_get();
  public final static int rdMouseScrollUp = jniJNI.RD_MOUSE_SCROLL_UP_get();
  public final static int rdMouseScrollDown = jniJNI.RD_MOUSE_SCROLL_DOWN_get();
  /**
   * Key action codes. rdKeyDownAndUp is a third value of its own, not something derived here from
   * rdKeyDown and rdKeyUp.
   */
  public final static int rdKeyUp = jniJNI.RD_KEY_UP_get();
  public final static int rdKeyDown = jniJNI.RD_KEY_DOWN_get();
  public final static int rdKeyDownAndUp = jniJNI.RD_KEY_DOWN_AND_UP_get();
  /**
   * Keyboard layout option, fetched separately from the key action codes above.
   */
  public final static int rdKeyboardLayoutFlagUseUnicode = jniJNI.RD_KEYBOARD_LAYOUT_FLAG_USE_UNICODE_get();
  public final static int rdpUnionUpdates = jniJNI.RDP_UNION_UPDATES_get();
  /**
   * Target values are fetched at run time like every other field, so Java code can read what the
   * native getters report.
   */
  public final static int targetOsIphone = jniJNI.TARGET_OS_IPHONE_get();
  public final static int targetOsMac = jniJNI.TARGET_OS_MAC_get();
  public final static int targetIphoneSimulator = jniJNI.TARGET_IPHONE_SIMULATOR_get();
  /**
   * true and false are reserved words in Java, so these fields carry a Value suffix. Compare
   * native results against them rather than assume any particular number, since the shown code
   * fixes none.
   */
  public final static int trueValue = jniJNI.TRUE_get();
  public final static int falseValue = jniJNI.FALSE_get();
  /**
   * Key requirement codes for shift, ctrl and alt, plus an extended-key marker, each read from its
   * own getter.
   */
  public final static int keyShiftRequired = jniJNI.KEY_SHIFT_REQUIRED_get();
  public final static int keyCtrlRequired = jniJNI.KEY_CTRL_REQUIRED_get();
  public final static int keyAltRequired = jniJNI.KEY_ALT_REQUIRED_get();
  public final static int keyIsExtended = jniJNI.KEY_IS_EXTENDED_get();
  /**
   * VNC security type codes, starting with an invalid marker. A security type received from native
   * code should be matched against these fields one by one.
   */
  public final static int vncSecurityInvalid = jniJNI.VNC_SECURITY_INVALID_get();
  public final static int vncSecurityNone = jniJNI.VNC_SECURITY_NONE_get();
  public final static int vncSecurityVncAuth = jniJNI.VNC_SECURITY_VNC_AUTH_get();
  public final static int vncSecurityRa2 = jniJNI.VNC_SECURITY_RA2_get();
  public final static int vncSecurityRa2ne = jniJNI.VNC_SECURITY_RA2NE_get();
  public final static int vncSecurityTight = jniJNI.VNC_SECURITY_TIGHT_get();
  public final static int vncSecurityUltra = jniJNI.VNC_SECURITY_ULTRA_get();
  public final static int vncSecurityTls = jniJNI.VNC_SECURITY_TLS_get();
  public final static int vncSecurityVencrypt = jniJNI.VNC_SECURITY_VENCRYPT_get();
  public final static int vncSecurityGtk = jniJNI.VNC_SECURITY_GTK_get();
  public final static int vncSecurityMd5 = jniJNI.VNC_SECURITY_MD5_get();
  public final static int vncSecurityColin = jniJNI.VNC_SECURITY_COLIN_get();
  public final static int vncSecurityArd = jniJNI.VNC_SECURITY_ARD_get();
  /**
   * RDP error-info codes for disconnects, logoffs, timeouts, denials and privilege failures. Each
   * is a separate getter result, matched by comparison like the other codes.
   */
  public final static int rdpErrinfoRpcInitiatedDisconnect = jniJNI.RDP_ERRINFO_RPC_INITIATED_DISCONNECT_get();
  public final static int rdpErrinfoRpcInitiatedLogoff = jniJNI.RDP_ERRINFO_RPC_INITIATED_LOGOFF_get();
  public final static int rdpErrinfoIdleTimeout = jniJNI.RDP_ERRINFO_IDLE_TIMEOUT_get();
  public final static int rdpErrinfoLogonTimeout = jniJNI.RDP_ERRINFO_LOGON_TIMEOUT_get();
  public final static int rdpErrinfoDisconnectedByOtherconnection = jniJNI.RDP_ERRINFO_DISCONNECTED_BY_OTHERCONNECTION_get();
  public final static int rdpErrinfoServerDeniedConnection = jniJNI.RDP_ERRINFO_SERVER_DENIED_CONNECTION_get();
  public final static int rdpErrinfoServerInsufficientPrivileges = jniJNI.RDP_ERRINFO_SERVER_INSUFFICIENT_PRIVILEGES_get();
  public final static int rdpErrinfoRpcInitiatedDisconnectByuser = jniJNI.RDP_ERRINFO_RPC_INITIATED_DISCONNECT_BYUSER_get();
  /**
   * hybridRequiredByServer and rdpProtocolNegotiateFailureHybridRequiredByServer come from two
   * different getters. This file does not show whether their numbers agree, so check each field
   * where it applies.
   */
  public final static int hybridRequiredByServer = jniJNI.HYBRID_REQUIRED_BY_SERVER_get();
  public final static int rdpProtocolNegotiateFailureHybridRequiredByServer = jniJNI.RDP_PROTOCOL_NEGOTIATE_FAILURE_HYBRID_REQUIRED_BY_SERVER_get();
  /**
   * Errno-style codes start here. Each Java name is the native name in lower case, for example
   * EDEADLK_get fills edeadlk. Values are whatever the native getters return, so match error
   * numbers only through these fields.
   */
  public final static int edeadlk = jniJNI.EDEADLK_get();
  public final static int enametoolong = jniJNI.ENAMETOOLONG_get();
  public final static int enolck = jniJNI.ENOLCK_get();
  public final static int enosys = jniJNI.ENOSYS_get();
  public final static int enotempty = jniJNI.ENOTEMPTY_get();
  public final static int eloop = jniJNI.ELOOP_get();
  public final static int enomsg = jniJNI.ENOMSG_get();
  public final static int eidrm = jniJNI.EIDRM_get();
  public final static int echrng = jniJNI.ECHRNG_get();
  public final static int el2nsync = jniJNI.EL2NSYNC_get();
  public final static int el3hlt = jniJNI.EL3HLT_get();
  public final static int el3rst = jniJNI.EL3RST_get();
  public final static int elnrng = jniJNI.ELNRNG_get();
  public final static int eunatch = jniJNI.EUNATCH_get();
  public final static int enocsi = jniJNI.ENOCSI_get();
  public final static int el2hlt = jniJNI.EL2HLT_get();
  public final static int ebade = jniJNI.EBADE_get();
  public final static int ebadr = jniJNI.EBADR_get();
  public final static int exfull = jniJNI.EXFULL_get();
  public final static int enoano = jniJNI.ENOANO_get();
  public final static int ebadrqc = jniJNI.EBADRQC_get();
  public final static int ebadslt = jniJNI.EBADSLT_get();
  /**
   * edeadlock has its own getter apart from edeadlk. Nothing here says whether the two numbers are
   * equal, so an if chain over both must not assume they differ.
   */
  public final static int edeadlock = jniJNI.EDEADLOCK_get();
  public final static int ebfont = jniJNI.EBFONT_get();
  public final static int enostr = jniJNI.ENOSTR_get();
  public final static int enodata = jniJNI.ENODATA_get();
  public final static int etime = jniJNI.ETIME_get();
  public final static int enosr = jniJNI.ENOSR_get();
  public final static int enonet = jniJNI.ENONET_get();
  public final static int enopkg = jniJNI.ENOPKG_get();
  public final static int eremote = jniJNI.EREMOTE_get();
  public final static int enolink = jniJNI.ENOLINK_get();
  public final static int eadv = jniJNI.EADV_get();
  public final static int esrmnt = jniJNI.ESRMNT_get();
  public final static int ecomm = jniJNI.ECOMM_get();
  public final static int eproto = jniJNI.EPROTO_get();
  public final static int emultihop = jniJNI.EMULTIHOP_get();
  public final static int edotdot = jniJNI.EDOTDOT_get();
  public final static int ebadmsg = jniJNI.EBADMSG_get();
  public final static int eoverflow = jniJNI.EOVERFLOW_get();
  public final static int enotuniq = jniJNI.ENOTUNIQ_get();
  public final static int ebadfd = jniJNI.EBADFD_get();
  public final static int eremchg = jniJNI.EREMCHG_get();
  public final static int elibacc = jniJNI.ELIBACC_get();
  public final static int elibbad = jniJNI.ELIBBAD_get();
  public final static int elibscn = jniJNI.ELIBSCN_get();
  public final static int elibmax = jniJNI.ELIBMAX_get();
  public final static int elibexec = jniJNI.ELIBEXEC_get();
  public final static int eilseq = jniJNI.EILSEQ_get();
  public final static int erestart = jniJNI.ERESTART_get();
  public final static int estrpipe = jniJNI.ESTRPIPE_get();
  public final static int eusers = jniJNI.EUSERS_get();
  /**
   * Socket and network error codes. Like the rest, each is fetched once at initialization and
   * never re-read.
   */
  public final static int enotsock = jniJNI.ENOTSOCK_get();
  public final static int edestaddrreq = jniJNI.EDESTADDRREQ_get();
  public final static int emsgsize = jniJNI.EMSGSIZE_get();
  public final static int eprototype = jniJNI.EPROTOTYPE_get();
  public final static int enoprotoopt = jniJNI.ENOPROTOOPT_get();
  public final static int eprotonosupport = jniJNI.EPROTONOSUPPORT_get();
  public final static int esocktnosupport = jniJNI.ESOCKTNOSUPPORT_get();
  public final static int eopnotsupp = jniJNI.EOPNOTSUPP_get();
  public final static int epfnosupport = jniJNI.EPFNOSUPPORT_get();
  public final static int eafnosupport = jniJNI.EAFNOSUPPORT_get();
  public final static int eaddrinuse = jniJNI.EADDRINUSE_get();
  public final static int eaddrnotavail = jniJNI.EADDRNOTAVAIL_get();
  public final static int enetdown = jniJNI.ENETDOWN_get();
  public final static int enetunreach = jniJNI.ENETUNREACH_get();
  public final static int enetreset = jniJNI.ENETRESET_get();
  public final static int econnaborted = jniJNI.ECONNABORTED_get();
  public final static int econnreset = jniJNI.ECONNRESET_get();
  public final static int enobufs = jniJNI.ENOBUFS_get();
  public final static int eisconn = jniJNI.EISCONN_get();
  public final static int enotconn = jniJNI.ENOTCONN_get();
  public final static int eshutdown = jniJNI.ESHUTDOWN_get();
  public final static int etoomanyrefs = jniJNI.ETOOMANYREFS_get();
  public final static int etimedout = jniJNI.ETIMEDOUT_get();
  public final static int econnrefused = jniJNI.ECONNREFUSED_get();
  public final static int ehostdown = jniJNI.EHOSTDOWN_get();
  public final static int ehostunreach = jniJNI.EHOSTUNREACH_get();
  public final static int ealready = jniJNI.EALREADY_get();
  public final static int einprogress = jniJNI.EINPROGRESS_get();
  public final static int estale = jniJNI.ESTALE_get();
  public final static int euclean = jniJNI.EUCLEAN_get();
  public final static int enotnam = jniJNI.ENOTNAM_get();
  public final static int enavail = jniJNI.ENAVAIL_get();
  public final static int eisnam = jniJNI.EISNAM_get();
  public final static int eremoteio = jniJNI.EREMOTEIO_get();
  public final static int edquot = jniJNI.EDQUOT_get();
  public final static int enomedium = jniJNI.ENOMEDIUM_get();
  public final static int emediumtype = jniJNI.EMEDIUMTYPE_get();
  public final static int ecanceled = jniJNI.ECANCELED_get();
  public final static int enokey = jniJNI.ENOKEY_get();
  public final static int ekeyexpired = jniJNI.EKEYEXPIRED_get();
  public final static int ekeyrevoked = jniJNI.EKEYREVOKED_get();
  public final static int ekeyrejected = jniJNI.EKEYREJECTED_get();
  public final static int eownerdead = jniJNI.EOWNERDEAD_get();
  public final static int enotrecoverable = jniJNI.ENOTRECOVERABLE_get();
  /**
   * Performance option codes for wallpaper, full-window drag, menu animations, theming and font
   * smoothing. This file does not show how callers combine them.
   */
  public final static int perfDisableWallpaper = jniJNI.PERF_DISABLE_WALLPAPER_get();
  public final static int perfDisableFullwindowdrag = jniJNI.PERF_DISABLE_FULLWINDOWDRAG_get();
  public final static int perfDisableMenuanimations = jniJNI.PERF_DISABLE_MENUANIMATIONS_get();
  public final static int perfDisableTheming = jniJNI.PERF_DISABLE_THEMING_get();
  public final static int perfEnableFontSmoothing = jniJNI.PERF_ENABLE_FONT_SMOOTHING_get();
  /**
   * rdk key symbols start here. Each Java name drops the underscores from the native getter name
   * and uses camel case: RDK_Scroll_Lock_get fills rdkScrollLock and RDK_Multi_key_get fills
   * rdkMultiKey.
   */
  public final static int rdkVoidSymbol = jniJNI.RDK_VoidSymbol_get();
  public final static int rdkBackSpace = jniJNI.RDK_BackSpace_get();
  public final static int rdkTab = jniJNI.RDK_Tab_get();
  public final static int rdkLinefeed = jniJNI.RDK_Linefeed_get();
  public final static int rdkClear = jniJNI.RDK_Clear_get();
  public final static int rdkReturn = jniJNI.RDK_Return_get();
  public final static int rdkPause = jniJNI.RDK_Pause_get();
  public final static int rdkScrollLock = jniJNI.RDK_Scroll_Lock_get();
  public final static int rdkSysReq = jniJNI.RDK_Sys_Req_get();
  public final static int rdkEscape = jniJNI.RDK_Escape_get();
  public final static int rdkDelete = jniJNI.RDK_Delete_get();
  public final static int rdkMultiKey = jniJNI.RDK_Multi_key_get();
  public final static int rdkCodeinput = jniJNI.RDK_Codeinput_get();
  public final static int rdkSingleCandidate = jniJNI.RDK_SingleCandidate_get();
  public final static int rdkMultipleCandidate = jniJNI.RDK_MultipleCandidate_get();
  public final static int rdkPreviousCandidate = jniJNI.RDK_PreviousCandidate_get();
  public final static int rdkKanji = jniJNI.RDK_Kanji_get();
  public final static int rdkMuhenkan = jniJNI.RDK_Muhenkan_get();
  /**
   * rdkHenkanMode and rdkHenkan come from two different getters. The same holds for each paired
   * name in this block.
   */
  public final static int rdkHenkanMode = jniJNI.RDK_Henkan_Mode_get();
  public final static int rdkHenkan = jniJNI.RDK_Henkan_get();
  public final static int rdkRomaji = jniJNI.RDK_Romaji_get();
  public final static int rdkHiragana = jniJNI.RDK_Hiragana_get();
  public final static int rdkKatakana = jniJNI.RDK_Katakana_get();
  public final static int rdkHiraganaKatakana = jniJNI.RDK_Hiragana_Katakana_get();
  public final static int rdkZenkaku = jniJNI.RDK_Zenkaku_get();
  public final static int rdkHankaku = jniJNI.RDK_Hankaku_get();
  public final static int rdkZenkakuHankaku = jniJNI.RDK_Zenkaku_Hankaku_get();
  public final static int rdkTouroku = jniJNI.RDK_Touroku_get();
  public final static int rdkMassyo = jniJNI.RDK_Massyo_get();
  public final static int rdkKanaLock = jniJNI.RDK_Kana_Lock_get();
  public final static int rdkKanaShift = jniJNI.RDK_Kana_Shift_get();
  public final static int rdkEisuShift = jniJNI.RDK_Eisu_Shift_get();
  /**
   * The getter RDK_Eisu_toggle_get has a lower-case word, yet the field is still camel-cased to
   * rdkEisuToggle, so search by the getter name when tracing one key.
   */
  public final static int rdkEisuToggle = jniJNI.RDK_Eisu_toggle_get();
  public final static int rdkKanjiBangou = jniJNI.RDK_Kanji_Bangou_get();
  public final static int rdkZenKoho = jniJNI.RDK_Zen_Koho_get();
  public final static int rdkMaeKoho = jniJNI.RDK_Mae_Koho_get();
  /**
   * Navigation keys. rdkPrior and rdkPageUp, and likewise rdkNext and rdkPageDown, are separate
   * fields with separate getters. Their numbers are not shown to differ, so a lookup from number
   * to key may match either one.
   */
  public final static int rdkHome = jniJNI.RDK_Home_get();
  public final static int rdkLeft = jniJNI.RDK_Left_get();
  public final static int rdkUp = jniJNI.RDK_Up_get();
  public final static int rdkRight = jniJNI.RDK_Right_get();
  public final static int rdkDown = jniJNI.RDK_Down_get();
  public final static int rdkPrior = jniJNI.RDK_Prior_get();
  public final static int rdkPageUp = jniJNI.RDK_Page_Up_get();
  public final static int rdkNext = jniJNI.RDK_Next_get();
  public final static int rdkPageDown = jniJNI.RDK_Page_Down_get();
  public final static int rdkEnd = jniJNI.RDK_End_get();
  public final static int rdkBegin = jniJNI.RDK_Begin_get();
  public final static int rdkSelect = jniJNI.RDK_Select_get();
  public final static int rdkPrint = jniJNI.RDK_Print_get();
  public final static int rdkExecute = jniJNI.RDK_Execute_get();
  public final static int rdkInsert = jniJNI.RDK_Insert_get();
  public final static int rdkUndo = jniJNI.RDK_Undo_get();
  public final static int rdkRedo = jniJNI.RDK_Redo_get();
  public final static int rdkMenu = jniJNI.RDK_Menu_get();
  public final static int rdkFind = jniJNI.RDK_Find_get();
  public final static int rdkCancel = jniJNI.RDK_Cancel_get();
  public final static int rdkHelp = jniJNI.RDK_Help_get();
  public final static int rdkBreak = jniJNI.RDK_Break_get();
  /**
   * rdkScriptSwitch comes from RDK_script_switch_get, whose name begins in lower case. The Java
   * field is still capitalized to match the others.
   */
  public final static int rdkModeSwitch = jniJNI.RDK_Mode_switch_get();
  public final static int rdkScriptSwitch = jniJNI.RDK_script_switch_get();
  public final static int rdkNumLock = jniJNI.RDK_Num_Lock_get();
  /**
   * Keypad symbols are distinct fields from their main-key namesakes; rdkKpUp is not rdkUp. Code
   * that treats both keys alike must test both fields.
   */
  public final static int rdkKpSpace = jniJNI.RDK_KP_Space_get();
  public final static int rdkKpTab = jniJNI.RDK_KP_Tab_get();
  public final static int rdkKpEnter = jniJNI.RDK_KP_Enter_get();
  public final static int rdkKpF1 = jniJNI.RDK_KP_F1_get();
  public final static int rdkKpF2 = jniJNI.RDK_KP_F2_get();
  public final static int rdkKpF3 = jniJNI.RDK_KP_F3_get();
  public final static int rdkKpF4 = jniJNI.RDK_KP_F4_get();
  public final static int rdkKpHome = jniJNI.RDK_KP_Home_get();
  public final static int rdkKpLeft = jniJNI.RDK_KP_Left_get();
  public final static int rdkKpUp = jniJNI.RDK_KP_Up_get();
  public final static int rdkKpRight = jniJNI.RDK_KP_Right_get();
  public final static int rdkKpDown = jniJNI.RDK_KP_Down_get();
  public final static int rdkKpPrior = jniJNI.RDK_KP_Prior_get();
  public final static int rdkKpPageUp = jniJNI.RDK_KP_Page_Up_get();
  public final static int rdkKpNext = jniJNI.RDK_KP_Next_get();
  public final static int rdkKpPageDown = jniJNI.RDK_KP_Page_Down_get();
  public final static int rdkKpEnd = jniJNI.RDK_KP_End_get();
  public final static int rdkKpBegin = jniJNI.RDK_KP_Begin_get();
  public final static int rdkKpInsert = jniJNI.RDK_KP_Insert_get();
  public final static int rdkKpDelete = jniJNI.RDK_KP_Delete_get();
  public final static int rdkKpEqual = jniJNI.RDK_KP_Equal_get();
  public final static int rdkKpMultiply = jniJNI.RDK_KP_Multiply_get();
  public final static int rdkKpAdd = jniJNI.RDK_KP_Add_get();
  public final static int rdkKpSeparator = jniJNI.RDK_KP_Separator_get();
  public final static int rdkKpSubtract = jniJNI.RDK_KP_Subtract_get();
  public final static int rdkKpDecimal = jniJNI.RDK_KP_Decimal_get();
  public final static int rdkKpDivide = jniJNI.RDK_KP_Divide_get();
  /**
   * Keypad digits 0 to 9 each have a separate getter. Nothing here makes them consecutive, so a
   * digit must not be computed by adding an offset to rdkKp0.
   */
  public final static int rdkKp0 = jniJNI.RDK_KP_0_get();
  public final static int rdkKp1 = jniJNI.RDK_KP_1_get();
  public final static int rdkKp2 = jniJNI.RDK_KP_2_get();
  public final static int rdkKp3 = jniJNI.RDK_KP_3_get();
  public final static int rdkKp4 = jniJNI.RDK_KP_4_get();
  public final static int rdkKp5 = jniJNI.RDK_KP_5_get();
  public final static int rdkKp6 = jniJNI.RDK_KP_6_get();
  public final static int rdkKp7 = jniJNI.RDK_KP_7_get();
  public final static int rdkKp8 = jniJNI.RDK_KP_8_get();
  public final static int rdkKp9 = jniJNI.RDK_KP_9_get();
  /**
   * Function keys rdkF1 to rdkF35 each come from their own getter. As with the keypad digits, no
   * arithmetic from rdkF1 is borne out here, so look up each key through its own field.
   */
  public final static int rdkF1 = jniJNI.RDK_F1_get();
  public final static int rdkF2 = jniJNI.RDK_F2_get();
  public final static int rdkF3 = jniJNI.RDK_F3_get();
  public final static int rdkF4 = jniJNI.RDK_F4_get();
  public final static int rdkF5 = jniJNI.RDK_F5_get();
  public final static int rdkF6 = jniJNI.RDK_F6_get();
  public final static int rdkF7 = jniJNI.RDK_F7_get();
  public final static int rdkF8 = jniJNI.RDK_F8_get();
  public final static int rdkF9 = jniJNI.RDK_F9_get();
  public final static int rdkF10 = jniJNI.RDK_F10_get();
  public final static int rdkF11 = jniJNI.RDK_F11_get();
  /**
   * From rdkF11 on, function keys alternate with rdkL1 to rdkL10 and then rdkR1 to rdkR15. The
   * alternation only sets the order in which the getters are called.
   */
  public final static int rdkL1 = jniJNI.RDK_L1_get();
  public final static int rdkF12 = jniJNI.RDK_F12_get();
  public final static int rdkL2 = jniJNI.RDK_L2_get();
  public final static int rdkF13 = jniJNI.RDK_F13_get();
  public final static int rdkL3 = jniJNI.RDK_L3_get();
  public final static int rdkF14 = jniJNI.RDK_F14_get();
  public final static int rdkL4 = jniJNI.RDK_L4_get();
  public final static int rdkF15 = jniJNI.RDK_F15_get();
  public final static int rdkL5 = jniJNI.RDK_L5_get();
  public final static int rdkF16 = jniJNI.RDK_F16_get();
  public final static int rdkL6 = jniJNI.RDK_L6_get();
  public final static int rdkF17 = jniJNI.RDK_F17_get();
  public final static int rdkL7 = jniJNI.RDK_L7_get();
  public final static int rdkF18 = jniJNI.RDK_F18_get();
  public final static int rdkL8 = jniJNI.RDK_L8_get();
  public final static int rdkF19 = jniJNI.RDK_F19_get();
  public final static int rdkL9 = jniJNI.RDK_L9_get();
  public final static int rdkF20 = jniJNI.RDK_F20_get();
  public final static int rdkL10 = jniJNI.RDK_L10_get();
  public final static int rdkF21 = jniJNI.RDK_F21_get();
  /**
   * The R series interleaves with rdkF21 to rdkF35 in the same way the L series did with rdkF11 to
   * rdkF20.
   */
  public final static int rdkR1 = jniJNI.RDK_R1_get();
  public final static int rdkF22 = jniJNI.RDK_F22_get();
  public final static int rdkR2 = jniJNI.RDK_R2_get();
  public final static int rdkF23 = jniJNI.RDK_F23_get();
  public final static int rdkR3 = jniJNI.RDK_R3_get();
  public final static int rdkF24 = jniJNI.RDK_F24_get();
  public final static int rdkR4 = jniJNI.RDK_R4_get();
  public final static int rdkF25 = jniJNI.RDK_F25_get();
  public final static int rdkR5 = jniJNI.RDK_R5_get();
  public final static int rdkF26 = jniJNI.RDK_F26_get();
  public final static int rdkR6 = jniJNI.RDK_R6_get();
  public final static int rdkF27 = jniJNI.RDK_F27_get();
  public final static int rdkR7 = jniJNI.RDK_R7_get();
  public final static int rdkF28 = jniJNI.RDK_F28_get();
  public final static int rdkR8 = jniJNI.RDK_R8_get();
  public final static int rdkF29 = jniJNI.RDK_F29_get();
  public final static int rdkR9 = jniJNI.RDK_R9_get();
  public final static int rdkF30 = jniJNI.RDK_F30_get();
  public final static int rdkR10 = jniJNI.RDK_R10_get();
  public final static int rdkF31 = jniJNI.RDK_F31_get();
  public final static int rdkR11 = jniJNI.RDK_R11_get();
  public final static int rdkF32 = jniJNI.RDK_F32_get();
  public final static int rdkR12 = jniJNI.RDK_R12_get();
  public final static int rdkF33 = jniJNI.RDK_F33_get();
  public final static int rdkR13 = jniJNI.RDK_R13_get();
  public final static int rdkF34 = jniJNI.RDK_F34_get();
  public final static int rdkR14 = jniJNI.RDK_R14_get();
  public final static int rdkF35 = jniJNI.RDK_F35_get();
  public final static int rdkR15 = jniJNI.RDK_R15_get();
  /**
   * Modifier keys have separate left and right fields. Code that reacts to a modifier regardless
   * of side must test both.
   */
  public final static int rdkShiftL = jniJNI.RDK_Shift_L_get();
  public final static int rdkShiftR = jniJNI.RDK_Shift_R_get();
  public final static int rdkControlL = jniJNI.RDK_Control_L_get();
  public final static int rdkControlR = jniJNI.RDK_Control_R_get();
  public final static int rdkCapsLock = jniJNI.RDK_Caps_Lock_get();
  public final static int rdkShiftLock = jniJNI.RDK_Shift_Lock_get();
  public final static int rdkMetaL = jniJNI.RDK_Meta_L_get();
  public final static int rdkMetaR = jniJNI.RDK_Meta_R_get();
  public final static int rdkAltL = jniJNI.RDK_Alt_L_get();
  public final static int rdkAltR = jniJNI.RDK_Alt_R_get();
  public final static int rdkSuperL = jniJNI.RDK_Super_L_get();
  public final static int rdkSuperR = jniJNI.RDK_Super_R_get();
  public final static int rdkHyperL = jniJNI.RDK_Hyper_L_get();
  public final static int rdkHyperR = jniJNI.RDK_Hyper_R_get();
  /**
   * The getter name spells WinKey, but the field is rdkWinkeyL with a lower-case k. Search by the
   * getter name when following this key into native code.
   */
  public final static int rdkWinkeyL = jniJNI.RDK_WinKey_L_get();
  public final static int rdkWinkeyR = jniJNI.RDK_WinKey_R_get();
}
