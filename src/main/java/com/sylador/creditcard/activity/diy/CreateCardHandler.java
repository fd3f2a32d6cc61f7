/*
 * Runs the activity's loaders when messages arrive: 0 (from ShowLoadingRunnable) calls loadSites,
 * 1 (from HideLoadingRunnable) calls loadAreas, and any other code is ignored.
 */
package com.sylador.creditcard.activity.diy;

import android.os.Handler;
import android.os.Message;

class CreateCardHandler extends Handler {
    final CreateCardChooseActivity activity;

    CreateCardHandler(CreateCardChooseActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.loadSites();
                return;
            case 1:
                this.activity.loadAreas();
                return;
            default:
                return;
        }
    }
}
