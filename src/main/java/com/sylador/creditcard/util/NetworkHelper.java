package com.sylador.creditcard.util;

import android.content.Context;

public class NetworkHelper {
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isLoggedIn(context);
    }
}
