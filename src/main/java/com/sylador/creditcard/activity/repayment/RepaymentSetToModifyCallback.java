/*
 * Handles a setting-screen reply whose success leads to the modify screen: the loading dialog is
 * dismissed and the response passed under resp, while failure shows the return message in the
 * result dialog.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentSetToModifyCallback implements ResponseCallback {
    final RepaymentSetActivity activity;

    RepaymentSetToModifyCallback(RepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        Intent intent2 = new Intent(activity, ModifyRepaymentSetActivity.class);
        intent2.putExtra("resp", response);
        activity.startActivity(intent2);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
