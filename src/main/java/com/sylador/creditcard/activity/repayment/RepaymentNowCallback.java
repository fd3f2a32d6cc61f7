/*
 * Handles the reply to the current-setting query: success dismisses the loading dialog and opens
 * the modify screen with the response under resp, failure shows a confirm dialog with the return
 * message.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentNowCallback implements ResponseCallback {
    final RepaymentNowSetActivity activity;

    RepaymentNowCallback(RepaymentNowSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, ModifyRepaymentSetActivity.class);
        intent.putExtra("resp", response);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.showConfirmDialog("提示", response.getHead().getReturnMsg());
    }
}
