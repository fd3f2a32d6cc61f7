/*
 * Checks the typed credit card number before sending the request. An empty field asks the user to
 * type or pick a card, and fewer than 13 trimmed characters is rejected. Otherwise submitRepayment
 * is called on the activity.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class CreditCardNoClickListener extends SingleClickListener {
    final SuperRepaymentCardListActivity activity;

    CreditCardNoClickListener(SuperRepaymentCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // A 12-digit number gets the second message, while a number of 13 or more characters is
        // submitted. Only the length is checked, not the characters.
        if (activity.inputField.getText().toString().trim().length() == 0)
            MessageUtil.showToast(activity, "请输入信用卡卡号或从下方列表中选择");
        else if (activity.inputField.getText().toString().trim().length() < 13)
            MessageUtil.showToast(activity, "请输入正确的贷记卡卡号");
        else
            activity.submitRepayment();
    }
}
