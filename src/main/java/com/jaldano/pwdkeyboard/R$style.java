/*
 * Style identifiers for this package; AnimBottom is the animation style of the keyboard popup.
 */
package com.jaldano.pwdkeyboard;

public final class R$style {
    public static final int AnimBottom = 2131230721;
    public static final int AppTheme = 2131230720;
    public static final int PopupAnimation = 2131230722;
}
