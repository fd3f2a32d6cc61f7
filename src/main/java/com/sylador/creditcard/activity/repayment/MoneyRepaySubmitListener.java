package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class MoneyRepaySubmitListener extends SingleClickListener {

    final RepaymentMoney_Activity activity;

    MoneyRepaySubmitListener(RepaymentMoney_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // Only an exactly empty field gets the toast. Any value equal to zero ("0", "0.00") gets
        // the dialog. Text that is not a number after trim also gets the dialog.
        if ("".equals(activity.amountInput.getText().toString())) {
            MessageUtil.showToast(activity, "您尚未输入还款金额");
        } else if (parseAmount(activity.amountInput.getText().toString()) == 0) {
            activity.showResultDialog("提示", "请输入正确的还款金额");
        } else {
            activity.requestRepay(activity.amountInput.getText().toString());
        }
    }

    private static double parseAmount(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
