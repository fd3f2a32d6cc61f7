/*
 * Click listener that dismisses the alertDialog of its PaymentLimitInfoConfirmActivity; the dialog
 * must already have been created.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener {
    final PaymentLimitInfoConfirmActivity outerActivity;

    ConfirmDismissListener(PaymentLimitInfoConfirmActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.alertDialog.dismiss();
    }
}
