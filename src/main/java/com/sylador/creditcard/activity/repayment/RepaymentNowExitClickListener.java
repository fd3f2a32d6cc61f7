/*
 * Closes the result dialog and then finishes the activity, so one click both dismisses the message
 * and leaves the screen.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class RepaymentNowExitClickListener implements View.OnClickListener {
    final RepaymentNowSetActivity activity;

    RepaymentNowExitClickListener(RepaymentNowSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.dismiss();
        activity.finish();
    }
}
