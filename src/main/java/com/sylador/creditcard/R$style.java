/*
 * Gives int IDs for styles and themes, in the form calls such as Context.setTheme(int) or the
 * Dialog(Context, int) constructor take. The 40 fields share the high bits 0x7f08 and together use
 * each low value from 0x00 to 0x27 exactly once.
 */
package com.sylador.creditcard;

/**
 * Fields are listed in ASCII name order, uppercase first, but their values do not follow that
 * order. AppTheme, fourth in the list, holds 0x7f080000, while AnimBottom, listed first, holds
 * 0x7f080001. Code must read the field and not assume an ID from its position.
 */
public final class R$style {
    public static final int AnimBottom = 0x7f080001;
    public static final int AnimHead = 0x7f080025;
    public static final int AppBaseTheme = 0x7f080003;
    public static final int AppTheme = 0x7f080000;
    public static final int BackgroundWithAnimation = 0x7f080027;
    public static final int Big_button = 0x7f080016;
    public static final int DIY_Treaty = 0x7f080015;
    public static final int FrameEditText = 0x7f080012;
    public static final int FrameTableRow = 0x7f080014;
    /**
     * The FrameTextView suffixes do not match their values: FrameTextView2 is 0x0f, FrameTextView1
     * is 0x10, FrameTextView0 is 0x11 and FrameTextView3 is 0x1e.
     */
    public static final int FrameTextView = 0x7f08000e;
    public static final int FrameTextView0 = 0x7f080011;
    public static final int FrameTextView1 = 0x7f080010;
    public static final int FrameTextView2 = 0x7f08000f;
    public static final int FrameTextView3 = 0x7f08001e;
    public static final int ImageScale = 0x7f080026;
    public static final int ImageloadingDialogStyle = 0x7f080024;
    public static final int PopupAnimation = 0x7f080002;
    public static final int Small_button = 0x7f080017;
    public static final int Theme_AlarmDialogActivity = 0x7f080023;
    public static final int account_bg = 0x7f080005;
    public static final int activation_content = 0x7f080021;
    public static final int activation_title = 0x7f080020;
    public static final int ad_info_layout = 0x7f08001d;
    public static final int bill_button = 0x7f08001f;
    public static final int content_myinfo = 0x7f08001b;
    public static final int content_myinfo0 = 0x7f08001a;
    public static final int content_myinfo1 = 0x7f08001c;
    public static final int dialog = 0x7f080004;
    public static final int diy_text_right = 0x7f08000a;
    public static final int edit_right = 0x7f08000b;
    public static final int image_show = 0x7f080013;
    public static final int leftShowText = 0x7f080022;
    public static final int login_edit = 0x7f08000c;
    public static final int login_footer = 0x7f08000d;
    public static final int login_text = 0x7f080006;
    public static final int reg = 0x7f080007;
    public static final int spinner_style = 0x7f080018;
    public static final int stoplayout = 0x7f080019;
    public static final int text_left = 0x7f080008;
    public static final int text_right = 0x7f080009;
}
