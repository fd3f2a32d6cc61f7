/*
 * Message dispatcher for the third page: what 0 runs initAreaSpinner, what 1 runs initPopup, and
 * other codes are ignored. Customer3StartRunnable and Customer3ResumeRunnable send these two
 * codes.
 */
package com.sylador.creditcard.activity.diy;

import android.os.Handler;
import android.os.Message;

class Customer3Handler extends Handler {
    final NewCustomer3Activity activity;

    Customer3Handler(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.initAreaSpinner();
                return;
            case 1:
                this.activity.initPopup();
                return;
            default:
                return;
        }
    }
}
