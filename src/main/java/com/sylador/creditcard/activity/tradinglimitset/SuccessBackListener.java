/*
 * Back-button listener for PaymentLimitSuccessActivity. It calls the activity's onBackPressed, so
 * the button and the system back key take the same path home.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.view.View;

class SuccessBackListener implements View.OnClickListener {
    final PaymentLimitSuccessActivity outerActivity;

    SuccessBackListener(PaymentLimitSuccessActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.onBackPressed();
    }
}
