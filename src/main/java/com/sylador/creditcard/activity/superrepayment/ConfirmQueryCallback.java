/*
 * Receives the result of the confirm screen's repayment request. Success closes the loading dialog
 * and opens the result screen. On failure, the password flow (paymentStatus "1") stays on the page
 * with a message, and any other status still goes to the result screen with the failing response.
 */
package com.sylador.creditcard.activity.superrepayment;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ConfirmQueryCallback implements ResponseCallback {
    final SuperRepaymentConfirmActivity activity;

    ConfirmQueryCallback(SuperRepaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        activity.loadingDialog.dismiss();
        activity.gotoSuccess(resp);
    }

    @Override
    public void onFailure(BaseResponse resp) {
        if (activity.paymentStatus.equals("1")) {
            // 出现交易失败的情况，需要弹出对话框
            activity.showMessageDialog("提示", resp.getHead().getReturnMsg());
        } else {
            // The result screen is given the failure response, so it can show the failure and its
            // reason.
            activity.gotoSuccess(resp);
        }
    }
}
