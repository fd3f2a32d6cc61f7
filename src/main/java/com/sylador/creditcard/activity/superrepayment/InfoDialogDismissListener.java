/*
 * Closes the info screen's error dialog by dismissing the dialog held in the activity's
 * resultDialog field.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

class InfoDialogDismissListener implements View.OnClickListener {
    final SuperRepaymentInfoActivity activity;

    InfoDialogDismissListener(SuperRepaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.dismiss();
    }
}
