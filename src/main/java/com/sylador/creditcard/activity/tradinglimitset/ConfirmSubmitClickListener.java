/*
 * Confirm-button listener for PaymentLimitInfoConfirmActivity. It extends SingleClickListener, and
 * its onSingleClick calls the activity's submit.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class ConfirmSubmitClickListener extends SingleClickListener {
    final PaymentLimitInfoConfirmActivity outerActivity;

    ConfirmSubmitClickListener(PaymentLimitInfoConfirmActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        outerActivity.submit();
    }
}
