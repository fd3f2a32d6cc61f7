/*
 * Integer view identifiers for this package; PasswordEditText finds the popup's input field, hide
 * button and keyboard view through et_keypwd, btn_hidekey and keyboard_view.
 */
package com.jaldano.pwdkeyboard;

public final class R$id {
    public static final int btn_hidekey = 2131100780;
    public static final int btn_hidekey_id = 2131100782;
    public static final int edit = 2131100755;
    public static final int et_keypwd = 2131100779;
    public static final int keyboard_view = 2131100781;
    public static final int keyboard_view_id = 2131100783;
    public static final int root_view = 2131100754;
    public static final int top_layout = 2131099866;
}
