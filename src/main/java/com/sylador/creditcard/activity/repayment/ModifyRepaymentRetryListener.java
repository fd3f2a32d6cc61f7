/*
 * Retries the repayment submission from the result dialog, closing the dialog first only if it is
 * still showing, then calling submitRepayment again.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class ModifyRepaymentRetryListener implements View.OnClickListener {
    final ModifyRepaymentSetActivity activity;

    ModifyRepaymentRetryListener(ModifyRepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.resultDialog.isShowing()) {
            activity.resultDialog.dismiss();
        }
        activity.submitRepayment();
    }
}
