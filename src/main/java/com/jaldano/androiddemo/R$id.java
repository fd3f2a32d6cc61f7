/*
 * Integer identifier for this demo package's action_settings view.
 */
package com.jaldano.androiddemo;

public final class R$id {
    public static final int action_settings = 2131100825;
}
