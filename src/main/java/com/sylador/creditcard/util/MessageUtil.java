/*
 * Shows text to the user as a long-duration Toast on the given context.
 */
package com.sylador.creditcard.util;

import android.content.Context;
import android.widget.Toast;

public class MessageUtil {

	public static void logTagged(String tag, String msg){
	}

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

	public static void showTip(Context context, String msg){
	}
}
