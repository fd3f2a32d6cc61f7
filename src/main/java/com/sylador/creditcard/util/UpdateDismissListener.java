package com.sylador.creditcard.util;

import android.content.DialogInterface;
import android.os.Process;

/**
 * Handles the update dialog dismiss event. The cancelDownload flag is set;
 * a forced update kills the process, otherwise the callback is notified.
 */
class UpdateDismissListener implements DialogInterface.OnDismissListener {
    final UpdateUtil updateUtil;

    UpdateDismissListener(UpdateUtil util) {
        this.updateUtil = util;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        updateUtil.cancelDownload = true;
        if (updateUtil.forceUpdate) {
            Process.killProcess(Process.myPid());
        } else if (updateUtil.callback != null) {
            updateUtil.callback.onResult(updateUtil.forceUpdate, "");
        }
    }
}
