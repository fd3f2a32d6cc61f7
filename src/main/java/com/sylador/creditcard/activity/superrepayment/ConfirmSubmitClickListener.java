/*
 * Submits the repayment from the confirm screen, with checks that depend on paymentStatus. Status
 * "1" needs a transaction password of at least six characters, which is encrypted with tradeNo
 * before it is sent. Status "0" needs the agreement box ticked and sends an empty password. Any
 * other status does nothing.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;

import com.sylador.creditcard.crypto.RsaCrypto;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class ConfirmSubmitClickListener extends SingleClickListener {
    final SuperRepaymentConfirmActivity activity;

    ConfirmSubmitClickListener(SuperRepaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        String encryptedPwd;
        if (activity.paymentStatus.equals("1")) {
            // Length is checked on trimmed text, so "      " counts as empty and " 12345 " as only
            // five characters.
            if (activity.passwordInput.getText().toString().trim().length() == 0)
                MessageUtil.showToast(activity, "交易密码不能为空，请重新输入。");
            else if (activity.passwordInput.getText().toString().trim().length() < 6)
                MessageUtil.showToast(activity, "交易密码长度不能小于6位，请重新输入。");
            else {
                // The untrimmed text is encrypted, so any spaces around a password that passed the
                // checks are sent too.
                encryptedPwd = RsaCrypto.encryptRsa(activity.passwordInput.getText().toString(), activity.tradeNo);
                activity.submitRepayment(encryptedPwd);
            }
        } else if (activity.paymentStatus.equals("0")) {
            // If the box is unticked, the click is ignored without a message.
            if (activity.agreementCheckBox.isChecked())
                activity.submitRepayment("");
        }
    }
}
