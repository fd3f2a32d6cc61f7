/*
 * Click listener that dismisses the alertDialog held by its PaymentLimitCardListActivity, so that
 * dialog must exist before the listener fires.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.view.View;

class CardDialogDismissListener implements View.OnClickListener {
    final PaymentLimitCardListActivity outerActivity;

    CardDialogDismissListener(PaymentLimitCardListActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.alertDialog.dismiss();
    }
}
