/*
 * Handles the button of the error dialog that RequestController shows. With errorType "timeout" it
 * closes the dialog and logs the user out through AppUtils, and with "serverUpkeep" it only closes
 * the dialog. Both cases also close upkeepDialog when it is set, and any other type does nothing.
 */
package com.sylador.creditcard.system;

import android.view.View;

import com.sylador.creditcard.util.AppUtils;

class DialogClickListener implements View.OnClickListener {
    final RequestController controller;

    DialogClickListener(RequestController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if("timeout".equals(controller.errorType)) {
            controller.dialog.dismiss();
            AppUtils.logout(controller.context);
            if(controller.upkeepDialog != null) {
                controller.upkeepDialog.dismiss();
            }
        } else if("serverUpkeep".equals(controller.errorType)) {
            controller.dialog.dismiss();
            if(controller.upkeepDialog != null) {
                controller.upkeepDialog.dismiss();
            }
        }
    }
}
