/*
 * Integer identifier for this demo package's launcher drawable resource.
 */
package com.jaldano.androiddemo;

public final class R$drawable {
    public static final int ic_launcher = 2130837678;
}
