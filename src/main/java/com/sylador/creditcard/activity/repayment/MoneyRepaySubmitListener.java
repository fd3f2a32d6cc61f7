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
        // the dialog. Text that is not a number after trim makes Double.valueOf throw
        // NumberFormatException.
        if ("".equals(activity.amountInput.getText().toString())) {
            MessageUtil.showToast(activity, "您尚未输入还款金额");
        } else if (Double.valueOf(activity.amountInput.getText().toString().trim()) == 0) {
            activity.showResultDialog("提示", "请输入正确的还款金额");
        } else {
            activity.requestRepay(activity.amountInput.getText().toString());
        }
    }
}
