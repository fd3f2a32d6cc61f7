/*
 * Handles the reply to the setting submission: success dismisses the loading dialog and opens the
 * success screen with the response under resp, failure shows the return message in the result
 * dialog.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentSetConfirmCallback implements ResponseCallback {
    final RepaymentSetConfirmActivity activity;

    RepaymentSetConfirmCallback(RepaymentSetConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, RepaymentSetSuccessActivity.class);
        intent.putExtra("resp", response);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
