/*
 * Routes the result screen's back button through the activity's onBackPressed, so the button and
 * the system back key end the same way.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

class SuccessBackClickListener implements View.OnClickListener {
    final SuperRepaymentSuccessActivity activity;

    SuccessBackClickListener(SuperRepaymentSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
