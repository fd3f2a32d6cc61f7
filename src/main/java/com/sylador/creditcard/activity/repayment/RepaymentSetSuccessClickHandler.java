/*
 * On the success screen, the repayment_setsuccess_ok button acts like the back key through
 * onBackPressed; clicks from any other view id reach the default branch and do nothing.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class RepaymentSetSuccessClickHandler extends SingleClickListener {
    final RepaymentSetSuccessActivity activity;

    RepaymentSetSuccessClickHandler(RepaymentSetSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.repayment_setsuccess_ok:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
