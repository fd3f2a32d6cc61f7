/*
 * Closes the card-list screen's result dialog on any click, leaving the list and the chosen card
 * unchanged.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class RepaymentCardListDismissListener implements View.OnClickListener {
    final RepaymentCardListActivity activity;

    RepaymentCardListDismissListener(RepaymentCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.dismiss();
    }
}
