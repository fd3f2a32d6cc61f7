/*
 * Validates the debit account number and, if it passes, submits the repayment with the card
 * details the activity already holds plus that number.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class RepaymentCardNumNextClickHandler extends SingleClickListener {
    final RepaymentCardNumActivity activity;

    RepaymentCardNumNextClickHandler(RepaymentCardNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        String cardNo = activity.input.getText().toString().trim();
        // Validation uses the trimmed text, needing at least 13 characters. submitRepayment
        // receives the same trimmed text.
        if (!"".equals(cardNo) && cardNo.length() >= 13) {
            // Example: a 13-character number submits; twelve characters reach the final else, and
            // empty text the middle branch.
            activity.submitRepayment(
                    activity.custNumber,
                    activity.acctNumber,
                    activity.cardNumber,
                    activity.cardOrg,
                    activity.amount,
                    activity.balance,
                    cardNo);
        } else if ("".equals(cardNo)) {
            MessageUtil.showToast(activity, "请输入转出账号");
        } else {
            MessageUtil.showToast(activity, "请输入正确的借记账户账号");
        }
    }
}
