/*
 * Animation resource identifiers declared for this package.
 */
package com.jaldano.pwdkeyboard;

public final class R$anim {
    public static final int push_bottom_in = 2130968586;
    public static final int push_bottom_in2 = 2130968587;
    public static final int push_bottom_out = 2130968588;
}
