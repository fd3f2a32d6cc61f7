/*
 * Layout resource identifiers for this package; the popup inflates pop_keyboard, and each keyboard
 * display picks keycontent, keycontent_a, keycontent_b or keycontent_c at random.
 */
package com.jaldano.pwdkeyboard;

public final class R$layout {
    public static final int keycontent = 2130903240;
    public static final int keycontent_a = 2130903241;
    public static final int keycontent_b = 2130903242;
    public static final int keycontent_c = 2130903243;
    public static final int keycontent_id = 2130903244;
    public static final int main = 2130903245;
    public static final int mkeycontent = 2130903250;
    public static final int pop_keyboard = 2130903256;
    public static final int pop_keyboard_id = 2130903257;
}
