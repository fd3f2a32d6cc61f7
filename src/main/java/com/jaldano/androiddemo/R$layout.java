/*
 * Integer identifier for this demo package's main activity layout.
 */
package com.jaldano.androiddemo;

public final class R$layout {
    public static final int activity_main = 2130903094;
}
