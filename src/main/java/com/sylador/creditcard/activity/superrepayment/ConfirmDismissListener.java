/*
 * Closes the confirm screen's message dialog by dismissing whatever dialog the activity's
 * messageDialog field holds when the button is pressed.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener {
    final SuperRepaymentConfirmActivity activity;

    ConfirmDismissListener(SuperRepaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageDialog.dismiss();
    }
}
