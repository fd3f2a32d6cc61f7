/*
 * Reports the result of cancelling the old automatic repayment setting: on success a retry dialog
 * tells the user to continue, on failure an error dialog shows the return message from the
 * response head.
 */
package com.sylador.creditcard.activity.repayment;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ModifyRepaymentCancelCallback implements ResponseCallback {
    final ModifyRepaymentSetActivity activity;

    ModifyRepaymentCancelCallback(ModifyRepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.showRetryDialog("提示", "您的原自动还款设置已取消，请继续交易");
    }

    @Override
    public void onFailure(BaseResponse response) {
        ModifyRepaymentSetActivity.openErrorDialog(activity, "提示", response.getHead().getReturnMsg());
    }
}
