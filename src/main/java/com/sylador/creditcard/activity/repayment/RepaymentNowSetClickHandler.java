/*
 * Routes clicks on the current-setting screen: now_setting queries the setting, now_cancel first
 * asks for confirmation in a dialog, and that dialog's message_negative button runs saveSetting
 * while message_positive only closes it.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class RepaymentNowSetClickHandler extends SingleClickListener {
    final RepaymentNowSetActivity activity;

    RepaymentNowSetClickHandler(RepaymentNowSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.now_setting:
                activity.querySetting();
                break;
            case R.id.message_negative:
                activity.saveSetting();
                break;
            case R.id.now_cancel:
                // now_cancel only opens the prompt; the action waits for message_negative.
                activity.showSuccessDialog("提示",
                        "您是否要取消当前的自动还款设置");
                break;
            case R.id.message_positive:
                activity.resultDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
