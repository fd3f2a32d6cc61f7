/*
 * Routes clicks on the modify-repayment screen: the submit button validates input before sending,
 * and the two message-dialog buttons either submit the modification or just close the result
 * dialog.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class ModifyRepaymentClickHandler extends SingleClickListener {
    final ModifyRepaymentSetActivity activity;

    ModifyRepaymentClickHandler(ModifyRepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.modify_submit:
                // Checks run in order and stop at the first failure, each with its own toast; all
                // use trimmed text, so a five-digit password padded with spaces still fails the
                // six-character check.
                if ("".equals(activity.passwordEdit.getText().toString().trim())) {
                    MessageUtil.showToast(activity, "您尚未输入交易密码");
                } else if (activity.passwordEdit.getText().toString().trim().length() < 6) {
                    MessageUtil.showToast(
                            activity, "您输入的支付密码不足6位，请重新输入");
                } else if ("".equals(activity.amountEdit.getText().toString().trim())) {
                    MessageUtil.showToast(activity, "您尚未输入借记卡号");
                } else if (activity.amountEdit.getText().toString().trim().length() < 13) {
                    MessageUtil.showToast(
                            activity, "借记卡号的长度不能小于13位，请重新输入");
                } else if ("1".equals(activity.custNo)) {
                    activity.showConfirmDialog("提示", activity.acctNo);
                } else {
                    activity.submitRepayment();
                }
                break;
            // message_negative is the button that submits the modification here.
            case R.id.message_negative:
                activity.submitModify();
                break;
            case R.id.message_positive:
                activity.resultDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
