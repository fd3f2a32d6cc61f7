/*
 * Closes the modify screen's result dialog on any click; it leaves the activity open and sends
 * nothing.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class ModifyRepaymentDismissListener implements View.OnClickListener {
    final ModifyRepaymentSetActivity activity;

    ModifyRepaymentDismissListener(ModifyRepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.dismiss();
    }
}
