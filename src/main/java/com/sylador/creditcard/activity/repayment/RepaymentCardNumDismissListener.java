/*
 * Closes the debit-account screen's result dialog on any click without touching the typed account
 * number.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class RepaymentCardNumDismissListener implements View.OnClickListener {
    final RepaymentCardNumActivity activity;

    RepaymentCardNumDismissListener(RepaymentCardNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.dismiss();
    }
}
