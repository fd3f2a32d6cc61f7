/*
 * Handles the card-check reply for CheckCardAndPwdActivity. Both outcomes first dismiss the
 * activity's loading dialog. On success it opens SendMsgForMDActivity and passes the whole
 * response as the Serializable extra "resp". On failure it shows the server's return message in
 * the activity's result dialog.
 */
package com.sylador.creditcard.activity.instalment;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * 校验卡信息回调接口
 *
 */
class CheckCardResultCallback implements ResponseCallback {
    final CheckCardAndPwdActivity activity;

    CheckCardResultCallback(CheckCardAndPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, SendMsgForMDActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("resp", response);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.loadingDialog.dismiss();
        // getHead() is dereferenced without a check, so a failure response must carry a head.
        activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
