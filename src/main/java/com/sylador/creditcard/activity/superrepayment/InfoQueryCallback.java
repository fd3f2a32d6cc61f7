/*
 * Receives the result of the amount confirmation request. On success it closes the loading dialog
 * and opens SuperRepaymentConfirmActivity with the response as "resp". On failure it shows the
 * server's message through showErrorDialog, which also closes the loading dialog.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class InfoQueryCallback implements ResponseCallback {
    final SuperRepaymentInfoActivity activity;

    InfoQueryCallback(SuperRepaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, SuperRepaymentConfirmActivity.class);
        intent.putExtra("resp", resp);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse resp) {
        activity.showErrorDialog("提示", resp.getHead().getReturnMsg());
    }
}
