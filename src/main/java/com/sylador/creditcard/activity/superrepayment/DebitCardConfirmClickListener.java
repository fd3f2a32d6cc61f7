/*
 * Handles the confirm button of the debit card screen's dialog: it closes confirmDialog, then
 * calls requestPayment.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

class DebitCardConfirmClickListener implements View.OnClickListener {
    final DebitCardActivity activity;

    DebitCardConfirmClickListener(DebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is already gone before the payment request starts.
        activity.confirmDialog.dismiss();
        activity.requestPayment();
    }
}
