/*
 * Integer identifiers for this demo package's dimension resources.
 */
package com.jaldano.androiddemo;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131296261;
    public static final int activity_vertical_margin = 2131296262;
}
