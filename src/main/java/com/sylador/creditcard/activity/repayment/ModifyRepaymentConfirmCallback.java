/*
 * Handles the reply to the modification request: success moves on to the confirmation screen
 * carrying the whole response under resp, failure opens an error dialog with the return message
 * from the head.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ModifyRepaymentConfirmCallback implements ResponseCallback {
    final ModifyRepaymentSetActivity activity;

    ModifyRepaymentConfirmCallback(ModifyRepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The loading dialog is dismissed only if it is still showing, before the next screen
        // starts.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Intent intent2 = new Intent(activity, RepaymentSetConfirmActivity.class);
        intent2.putExtra("resp", response);
        activity.startActivity(intent2);
    }

    @Override
    public void onFailure(BaseResponse response) {
        ModifyRepaymentSetActivity.openErrorDialog(activity, "提示", response.getHead().getReturnMsg());
    }
}
