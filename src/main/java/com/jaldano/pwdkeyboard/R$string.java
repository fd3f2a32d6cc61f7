/*
 * String resource identifier for this package's app_name.
 */
package com.jaldano.pwdkeyboard;

public final class R$string {
    public static final int app_name = 2131165184;
}
