/*
 * Submit-button listener for PaymentLimitInfoActivity. It extends SingleClickListener, and its
 * onSingleClick calls the activity's submit.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class InfoSubmitClickListener extends SingleClickListener {
    final PaymentLimitInfoActivity outerActivity;

    InfoSubmitClickListener(PaymentLimitInfoActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        outerActivity.submit();
    }
}
