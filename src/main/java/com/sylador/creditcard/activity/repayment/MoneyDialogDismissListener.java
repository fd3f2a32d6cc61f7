/*
 * Click handler for the button of the result dialog on RepaymentMoney_Activity; it only dismisses
 * that activity's resultDialog.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class MoneyDialogDismissListener implements View.OnClickListener {

    final RepaymentMoney_Activity activity;

    MoneyDialogDismissListener(RepaymentMoney_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.resultDialog.dismiss();
    }
}
