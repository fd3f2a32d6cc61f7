/*
 * Integer identifiers for this demo package's theme style resources.
 */
package com.jaldano.androiddemo;

public final class R$style {
    public static final int AppBaseTheme = 2131230723;
    public static final int AppTheme = 2131230720;
}
