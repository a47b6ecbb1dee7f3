/*
 * Holds 170 int constants sharing the high half 0x7f0c. Their low halves cover each value from
 * 0x0000 to 0x00a9 exactly once, so no two names here share a number. Declarations are sorted by
 * name, with capitalised names first, while the numbers fall into consecutive blocks of related
 * names, such as the tip* or oneField* IDs. Like the other classes, these are compile-time
 * constants inlined at each use, so changing a value requires recompiling every reader.
 */
package com.lantabex.android.jump.lib;

public final class ViewIds {
    /**
     * LinearLayout1 has entry 0x0000, so it is 0x7f0c0000, or 2131492864 in decimal. Every other
     * ID here is that base plus its low half; for example, kbd at 0x00a7 is 2131493031.
     */
    public static final int LinearLayout1 = 0x7f0c0000;
    /**
     * StatusLayout at 0x0007 sits inside the block that runs from txtActivateTitle (0x0002) to
     * txtActivationHelp (0x000a), between buttonActivation and txtActivationStatus.
     */
    public static final int StatusLayout = 0x7f0c0007;
    public static final int adMsgText = 0x7f0c000c;
    public static final int adWebView = 0x7f0c000b;
    /**
     * The br_* IDs fill the run 0x001e to 0x0025, starting with br_label_message. br_restore_btn
     * (0x0023) comes before br_backup_btn (0x0024), so order within a block does not follow the
     * names.
     */
    public static final int br_backup_btn = 0x7f0c0024;
    public static final int br_cancel_btn = 0x7f0c0025;
    public static final int br_label_message = 0x7f0c001e;
    public static final int br_label_restore = 0x7f0c0020;
    public static final int br_restore_btn = 0x7f0c0023;
    public static final int br_restore_file = 0x7f0c0021;
    public static final int br_table1 = 0x7f0c001f;
    public static final int br_table2 = 0x7f0c0022;
    /**
     * The btn* names do not form a numeric block: btnAdd is 0x004d, btnAddScrCncl is 0x0013 and
     * btnTwoFieldDoneButton is 0x0095. A range check over these values therefore cannot pick out
     * the buttons.
     */
    public static final int btnAdd = 0x7f0c004d;
    public static final int btnAddScrCncl = 0x7f0c0013;
    public static final int btnAddScrSave = 0x7f0c0014;
    public static final int btnAutoSetup = 0x7f0c0018;
    public static final int btnBoxScreenRes = 0x7f0c006c;
    public static final int btnConnectScreen = 0x7f0c0031;
    public static final int btnJumpBack = 0x7f0c004b;
    public static final int btnKeyboardCancel = 0x7f0c0053;
    public static final int btnManualSetup = 0x7f0c001b;
    public static final int btnResCancel = 0x7f0c006d;
    public static final int btnResSave = 0x7f0c006e;
    public static final int btnSettings = 0x7f0c004a;
    public static final int btnThreeFieldCancelButton = 0x7f0c008b;
    public static final int btnThreeFieldDoneButton = 0x7f0c008c;
    public static final int btnTwoFieldCancelButton = 0x7f0c0094;
    public static final int btnTwoFieldDoneButton = 0x7f0c0095;
    public static final int buttonActivation = 0x7f0c0006;
    public static final int chkComplexList = 0x7f0c0073;
    public static final int cloudsImageView = 0x7f0c0027;
    public static final int compatibLayout = 0x7f0c004e;
    public static final int contactList = 0x7f0c0035;
    public static final int contentLayout = 0x7f0c0001;
    public static final int detailsLayout = 0x7f0c0036;
    public static final int edtActEmailAddr = 0x7f0c0005;
    public static final int frameLayout1 = 0x7f0c00a5;
    public static final int gestureProfiles = 0x7f0c003a;
    /**
     * The same four gp* names exist in StringIds. ViewIds.gpPen is 0x7f0c003d and StringIds.gpPen
     * is 0x7f0a004e, and the two can never be equal because their high halves differ.
     */
    public static final int gpPen = 0x7f0c003d;
    public static final int gpPenText = 0x7f0c003e;
    public static final int gpRegular = 0x7f0c003b;
    public static final int gpRegularText = 0x7f0c003c;
    public static final int gpSave = 0x7f0c0046;
    public static final int gpTableLayout1 = 0x7f0c003f;
    public static final int headerFrag = 0x7f0c0033;
    public static final int headerFragAuto = 0x7f0c0015;
    public static final int headerText = 0x7f0c004c;
    public static final int heightlayout = 0x7f0c0065;
    public static final int homeAdMsgFrag = 0x7f0c0034;
    public static final int homeAutoAdMsgFrag = 0x7f0c0016;
    public static final int hostName = 0x7f0c0037;
    public static final int imageView1 = 0x7f0c002c;
    public static final int imageView2 = 0x7f0c0030;
    public static final int imgAutoSetup = 0x7f0c0019;
    public static final int imgManualSetup = 0x7f0c001c;
    /**
     * kbd (0x00a7) belongs to the top block, together with frameLayout1 (0x00a5), rd_window
     * (0x00a6), scrlviewlinLayt (0x00a8) and softkeybrdIME (0x00a9).
     */
    public static final int kbd = 0x7f0c00a7;
    public static final int keyboardButtonBox = 0x7f0c0052;
    public static final int keyboardTypesLayout = 0x7f0c0051;
    public static final int layAddContactButtonBox = 0x7f0c0012;
    public static final int layoutConnectingBack1 = 0x7f0c002b;
    public static final int layoutConnectingBottomBar = 0x7f0c002f;
    public static final int layoutConnectingScreen = 0x7f0c0029;
    public static final int layoutConnectingScreenHost = 0x7f0c002a;
    public static final int layoutConnectingScreenOutter = 0x7f0c0028;
    public static final int layoutHost = 0x7f0c000d;
    public static final int layoutInnerHor = 0x7f0c0004;
    public static final int layoutResHeight = 0x7f0c0068;
    public static final int layoutResWidth = 0x7f0c0060;
    public static final int layoutSeekBar = 0x7f0c006b;
    public static final int layoutSetup = 0x7f0c0017;
    public static final int lblAutoSetup = 0x7f0c001a;
    public static final int lblHeight = 0x7f0c0066;
    public static final int lblManualSetup = 0x7f0c001d;
    public static final int lblPresets = 0x7f0c0069;
    public static final int lblWidth = 0x7f0c0063;
    /**
     * The lbl_ssh* and ssh* names interleave across 0x0075 to 0x0081, starting from sshForm. Each
     * lbl_ssh* value comes just before its ssh* field, or two before where an Alert label sits
     * between them; for example, lbl_sshUserName is 0x0078, lbl_sshUserNameAlert 0x0079 and
     * sshUserName 0x007a.
     */
    public static final int lbl_sshEnabled = 0x7f0c0076;
    public static final int lbl_sshHostName = 0x7f0c007b;
    public static final int lbl_sshHostNameAlert = 0x7f0c007c;
    public static final int lbl_sshPassword = 0x7f0c0080;
    public static final int lbl_sshPort = 0x7f0c007e;
    public static final int lbl_sshUserName = 0x7f0c0078;
    public static final int lbl_sshUserNameAlert = 0x7f0c0079;
    public static final int linearButtonBox = 0x7f0c005c;
    public static final int list_header_title = 0x7f0c0054;
    public static final int mainBack = 0x7f0c0032;
    /**
     * The oneField* IDs span 0x0055 (oneFieldDialog) to 0x005e (oneFieldDoneButton).
     * linearButtonBox at 0x005c falls inside that block even though its name lacks the prefix.
     */
    public static final int oneFieldCancelButton = 0x7f0c005d;
    public static final int oneFieldCheckBoxLayout = 0x7f0c0059;
    public static final int oneFieldCheckbox = 0x7f0c005b;
    public static final int oneFieldCheckboxLabel = 0x7f0c005a;
    public static final int oneFieldDialog = 0x7f0c0055;
    public static final int oneFieldDoneButton = 0x7f0c005e;
    public static final int oneFieldEdit = 0x7f0c0058;
    public static final int oneFieldEditLabel = 0x7f0c0057;
    public static final int oneFieldLayout = 0x7f0c0056;
    public static final int pbActivation = 0x7f0c0009;
    public static final int popupButtonImage = 0x7f0c0070;
    public static final int rGConnectType = 0x7f0c000f;
    public static final int rLayoutScreenResolution = 0x7f0c005f;
    public static final int rRDP = 0x7f0c0010;
    public static final int rVNC = 0x7f0c0011;
    public static final int rd_window = 0x7f0c00a6;
    public static final int relativeLayout1 = 0x7f0c0026;
    public static final int rowButton = 0x7f0c0039;
    public static final int scrlviewlinLayt = 0x7f0c00a8;
    public static final int scrollViewKeyboardTypes = 0x7f0c0050;
    public static final int scrollViewThreeField = 0x7f0c0082;
    public static final int settingsAdMsgFrag = 0x7f0c0048;
    public static final int settingsHeaderFrag = 0x7f0c0047;
    public static final int settingsList = 0x7f0c0049;
    public static final int settings_caption = 0x7f0c0071;
    public static final int settings_checkbox_description = 0x7f0c0074;
    public static final int settings_checkbox_title = 0x7f0c0072;
    public static final int settings_title = 0x7f0c006f;
    /**
     * Here showMouseCircle is 0x7f0c0045, while StringIds.showMouseCircle is 0x7f0a0052. The mouse
     * IDs share 0x0040 to 0x0045 with tableRow1 (0x0040) and tableRow2 (0x0043).
     */
    public static final int showMouseCircle = 0x7f0c0045;
    public static final int showMouseCircleLabel = 0x7f0c0044;
    public static final int showMouseCursorLabel = 0x7f0c0041;
    public static final int showMousePointer = 0x7f0c0042;
    public static final int softkeybrdIME = 0x7f0c00a9;
    public static final int spinnerResPresets = 0x7f0c006a;
    public static final int sshEnabled = 0x7f0c0077;
    public static final int sshForm = 0x7f0c0075;
    public static final int sshHostName = 0x7f0c007d;
    public static final int sshPassword = 0x7f0c0081;
    public static final int sshPort = 0x7f0c007f;
    public static final int sshUserName = 0x7f0c007a;
    public static final int tableRow1 = 0x7f0c0040;
    public static final int tableRow2 = 0x7f0c0043;
    /**
     * The three-field IDs run from scrollViewThreeField (0x0082) to 0x008c, and the twoField*
     * block follows at 0x008d to 0x0095. Each edit follows its label, for example
     * threeFieldFrstLbl at 0x0084 and then txtThreeFieldFirstEdit at 0x0085.
     */
    public static final int threeFieldButtonBox = 0x7f0c008a;
    public static final int threeFieldFirstLayout = 0x7f0c0083;
    public static final int threeFieldFrstLbl = 0x7f0c0084;
    public static final int threeFieldSecLbl = 0x7f0c0086;
    public static final int threeFieldThirdLbl = 0x7f0c0088;
    /**
     * The tip* IDs, together with tipsNextPrev (0x009f), fill 0x0096 (tipTitleLayout) through
     * 0x00a4 (tipVideo), and no other name takes a value in that range.
     */
    public static final int tipBody = 0x7f0c0099;
    public static final int tipClose = 0x7f0c0098;
    public static final int tipNextBtn = 0x7f0c00a3;
    public static final int tipNextPrevLayout = 0x7f0c009c;
    public static final int tipNextTxt = 0x7f0c00a2;
    public static final int tipPlayBtn = 0x7f0c009b;
    public static final int tipPrevBtn = 0x7f0c00a0;
    public static final int tipPrevTxt = 0x7f0c00a1;
    public static final int tipShowNextTime = 0x7f0c009e;
    public static final int tipShowNextTimeTxt = 0x7f0c009d;
    public static final int tipText = 0x7f0c009a;
    public static final int tipTitle = 0x7f0c0097;
    public static final int tipTitleLayout = 0x7f0c0096;
    public static final int tipVideo = 0x7f0c00a4;
    public static final int tipsNextPrev = 0x7f0c009f;
    public static final int toggleButtonCompMode = 0x7f0c004f;
    public static final int twoFieldButtonBox = 0x7f0c0093;
    public static final int twoFieldFrstLbl = 0x7f0c008f;
    public static final int twoFieldLayout = 0x7f0c008e;
    public static final int twoFieldRoot = 0x7f0c008d;
    public static final int twoFieldSecLbl = 0x7f0c0091;
    public static final int txtActivateInstructions = 0x7f0c0003;
    public static final int txtActivateTitle = 0x7f0c0002;
    public static final int txtActivationHelp = 0x7f0c000a;
    public static final int txtActivationStatus = 0x7f0c0008;
    public static final int txtConnectingScreenStatus = 0x7f0c002e;
    public static final int txtConnectionScreenHost = 0x7f0c002d;
    public static final int txtHost = 0x7f0c000e;
    public static final int txtResAuto = 0x7f0c0062;
    public static final int txtResHeight = 0x7f0c0067;
    public static final int txtResWidth = 0x7f0c0064;
    public static final int txtSubText = 0x7f0c0038;
    public static final int txtThreeFieldFirstEdit = 0x7f0c0085;
    public static final int txtThreeFieldSecondEdit = 0x7f0c0087;
    public static final int txtThreeFieldThirdEdit = 0x7f0c0089;
    public static final int txtTwoFieldFirstEdit = 0x7f0c0090;
    public static final int txtTwoFieldSecondEdit = 0x7f0c0092;
    /**
     * widhtlayout is declared last by name, yet its value 0x0061 lies inside the block that runs
     * from rLayoutScreenResolution (0x005f) to btnResSave (0x006e).
     */
    public static final int widhtlayout = 0x7f0c0061;
}
