/*
 * Checks the typed debit card number before asking for payment. An empty field gets a prompt, and
 * fewer than 13 trimmed characters is rejected. Otherwise requestPayment is called on the
 * activity.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class DebitCardNoClickListener extends SingleClickListener {
    final DebitCardActivity activity;

    DebitCardNoClickListener(DebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // Only the trimmed length is checked: 0 gives the first message, 1 to 12 gives the second,
        // and 13 or more goes ahead.
        if (activity.inputField.getText().toString().trim().length() == 0)
            MessageUtil.showToast(activity, "请输入借记卡卡号或从下方列表中选择");
        else if (activity.inputField.getText().toString().trim().length() < 13)
            MessageUtil.showToast(activity, "请输入正确的借记卡卡号");
        else
            activity.requestPayment();
    }
}
