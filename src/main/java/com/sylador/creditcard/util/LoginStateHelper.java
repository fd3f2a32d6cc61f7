/*
 * Passes the login check straight to AppUtils.isLoggedIn with the given context.
 */
package com.sylador.creditcard.util;

import android.content.Context;

public class LoginStateHelper {
    public static boolean isLoggedIn(Context context) {
        return AppUtils.isLoggedIn(context);
    }
}
