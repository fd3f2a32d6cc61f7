/*
 * A global mutable switch that is off unless code sets it.
 */
package com.sylador.creditcard.system;

public class DebugFlags {
    public static boolean enabled = false;
}
