/*
 * Closes the confirmation screen's result dialog on any click; the setting is neither resent nor
 * changed.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class RepaymentSetConfirmDismissListener implements View.OnClickListener {
    final RepaymentSetConfirmActivity activity;

    RepaymentSetConfirmDismissListener(RepaymentSetConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.dismiss();
    }
}
