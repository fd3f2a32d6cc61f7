/*
 * Three raw-resource IDs with prefix 0x7f05, numbered 0 to 2 in name order.
 */
package com.sylador.creditcard;

public final class R$raw {
    public static final int beep = 0x7f050000;
    public static final int ebank = 0x7f050001;
    public static final int realm_properties = 0x7f050002;
}
