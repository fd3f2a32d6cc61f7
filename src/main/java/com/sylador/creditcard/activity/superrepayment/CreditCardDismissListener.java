/*
 * Closes the credit card screen's message dialog, using whatever dialog is in the activity's
 * messageDialog field at the time of the click.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

class CreditCardDismissListener implements View.OnClickListener {
    final SuperRepaymentCardListActivity activity;

    CreditCardDismissListener(SuperRepaymentCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageDialog.dismiss();
    }
}
