/*
 * Integer identifier for this demo package's main menu resource.
 */
package com.jaldano.androiddemo;

public final class R$menu {
    public static final int main = 2131558444;
}
