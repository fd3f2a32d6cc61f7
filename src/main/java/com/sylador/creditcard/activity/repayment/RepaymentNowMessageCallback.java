/*
 * Handles the reply to the cancel request: success shows the response's message in a cancel
 * dialog, failure shows the head's return message in a confirm dialog.
 */
package com.sylador.creditcard.activity.repayment;

import com.sylador.creditcard.response.CancelAutoRepaymentResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentNowMessageCallback implements ResponseCallback {
    final RepaymentNowSetActivity activity;

    RepaymentNowMessageCallback(RepaymentNowSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The loading dialog is closed before the cast, so even a failing cast leaves it
        // dismissed.
        activity.loadingDialog.dismiss();
        // The cast assumes this request returns a CancelAutoRepaymentResponse. Any other type throws
        // ClassCastException.
        String message = ((CancelAutoRepaymentResponse) response).getMsg();
        activity.showCancelDialog("提示", message);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.showConfirmDialog("提示", response.getHead().getReturnMsg());
    }
}
