/*
 * Handles the two clickable views on the repayment info screen. The submit button checks the typed
 * amount and then calls submitRepayment. The reminder text opens AgreeMentActivity with the flag
 * "reminder". Clicks on any other view id are ignored.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.os.Bundle;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.agreements.AgreeMentActivity;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class InfoClickListener extends SingleClickListener {
    final SuperRepaymentInfoActivity activity;

    InfoClickListener(SuperRepaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // 确认，跳转下一界面
            case R.id.btn_submit:

                // Trimmed text is used for every check, so an amount made only of spaces is
                // treated as empty.
                if (activity.amountEdit.getText().toString().trim().length() == 0)
                    MessageUtil.showToast(activity, "还款金额不能为空，请重新输入。");
                else {
                    // Text that is not a number, such as a lone ".", and any zero value, such as
                    // "0.00", are rejected.
                    if (isZeroOrUnparsable(activity.amountEdit.getText().toString().trim())) {
                        activity.showErrorDialog("提示", "请输入正确的还款金额");
                    } else if (activity.amountEdit.getText().toString().trim().length() > 12
                            && !activity.amountEdit.getText().toString().trim().contains(".")) {
                        activity.showErrorDialog("提示", "还款金额的长度不能大于15个字符(含小数点及后两位)，请重新输入");
                    } else if (activity.amountEdit.getText().toString().trim().length() > 15
                            && activity.amountEdit.getText().toString().trim().contains(".")) {
                        activity.showErrorDialog("提示", "还款金额的长度不能大于15个字符(含小数点及后两位)，请重新输入");
                    } else {
                        // Only an amount that passed every check reaches the request. The amount
                        // is re-read from the field there.
                        activity.submitRepayment();
                    }
                }
                break;
            // 还款提醒，点击后跳转协议说明页面
            case R.id.txt_reminder:
                Bundle bundle = new Bundle();
                bundle.putString("flag", "reminder");
                AgreeMentActivity.start(activity, bundle);
                break;
        }
    }

    /**
     * Both a failed parse and a parsed value equal to zero return true, so the caller handles them
     * with one branch.
     */
    private static boolean isZeroOrUnparsable(String text) {
        try {
            return Double.valueOf(text) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
