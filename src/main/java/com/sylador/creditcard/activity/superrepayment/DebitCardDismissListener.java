/*
 * Closes the debit card screen's message dialog, using the dialog held in the activity's
 * messageDialog field at the time of the click.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

class DebitCardDismissListener implements View.OnClickListener {
    final DebitCardActivity activity;

    DebitCardDismissListener(DebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageDialog.dismiss();
    }
}
