/*
 * Handles a setting-screen reply whose success opens the current-setting screen: the loading
 * dialog is dismissed and the response passed under resp, while failure shows the head's return
 * message in the result dialog.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentSetToNowCallback implements ResponseCallback {
    final RepaymentSetActivity activity;

    RepaymentSetToNowCallback(RepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, RepaymentNowSetActivity.class);
        intent.putExtra("resp", response);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
