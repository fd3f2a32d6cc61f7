package com.sylador.creditcard.util;

import android.content.DialogInterface;
import android.os.Process;

/**
 * Handles dialog cancel by exiting the application when force update is required.
 */
class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    final UpdateUtil updateUtil;

    ExitOnCancelListener(UpdateUtil util) {
        this.updateUtil = util;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (updateUtil.forceUpdate) {
            Process.killProcess(Process.myPid());
        }
    }
}
