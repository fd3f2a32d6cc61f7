/*
 * Sends any click on its view to onBackPressed, so the success screen leaves exactly as with the
 * back key.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class RepaymentSuccessBackClickListener implements View.OnClickListener {
    final RepaymentSuccessActivity activity;

    RepaymentSuccessBackClickListener(RepaymentSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
