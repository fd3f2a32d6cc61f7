/*
 * A RequestController whose handleTimeout always lets the response through, so timeout replies
 * reach the callback without any dialog.
 */
package com.sylador.creditcard.system;

import android.content.Context;

public class SilentRequestController extends RequestController {
    public SilentRequestController(Context context) {
        super(context);
    }
    @Override
    public boolean handleTimeout(BaseResponse response) {
        return true;
    }
}
