/*
 * Closes the setting screen's result dialog on any click and does nothing else.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class RepaymentSetDismissListener implements View.OnClickListener {
    final RepaymentSetActivity activity;

    RepaymentSetDismissListener(RepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.dismiss();
    }
}
