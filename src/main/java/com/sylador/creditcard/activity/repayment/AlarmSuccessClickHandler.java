/*
 * Handles clicks on the alarm success screen: the returnid view acts exactly like the back key
 * through onBackPressed, and every other view id falls through to the default branch and is
 * ignored.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class AlarmSuccessClickHandler extends SingleClickListener {
    final AlarmSuccessActivity activity;

    AlarmSuccessClickHandler(AlarmSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.returnid:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
