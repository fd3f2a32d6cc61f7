/*
 * Closes the result dialog on any click and keeps the current-setting screen open, unlike the exit
 * listener.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class RepaymentNowDismissClickListener implements View.OnClickListener {
    final RepaymentNowSetActivity activity;

    RepaymentNowDismissClickListener(RepaymentNowSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.dismiss();
    }
}
