/*
 * Sends the confirmed repayment setting through activity.submitSetting when the
 * repayment_setconfirm_confirm button is clicked.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * Only the confirm button submits the setting. Every other view id is ignored.
 */
class RepaymentSetConfirmClickHandler extends SingleClickListener {
    final RepaymentSetConfirmActivity activity;

    RepaymentSetConfirmClickHandler(RepaymentSetConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.repayment_setconfirm_confirm:
                activity.submitSetting();
                break;
            default:
                break;
        }
    }
}
