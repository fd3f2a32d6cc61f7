package com.sylador.creditcard.util;

import android.content.DialogInterface;
import android.os.Process;

/**
 * Handles dialog dismiss by exiting the application when force update is required.
 */
class ExitOnDismissListener implements DialogInterface.OnDismissListener {
    final UpdateUtil updateUtil;

    ExitOnDismissListener(UpdateUtil util) {
        this.updateUtil = util;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (updateUtil.forceUpdate) {
            Process.killProcess(Process.myPid());
        }
    }
}
