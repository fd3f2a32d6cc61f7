/*
 * Click listener that dismisses the alertDialog of its PaymentLimitInfoActivity; the dialog must
 * already exist.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.view.View;

class InfoDismissListener implements View.OnClickListener {
    final PaymentLimitInfoActivity outerActivity;

    InfoDismissListener(PaymentLimitInfoActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.alertDialog.dismiss();
    }
}
