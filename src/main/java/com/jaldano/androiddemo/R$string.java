/*
 * Integer identifiers for this demo package's string resources.
 */
package com.jaldano.androiddemo;

public final class R$string {
    public static final int action_settings = 2131165190;
    public static final int app_name = 2131165184;
    public static final int hello_world = 2131165189;
}
