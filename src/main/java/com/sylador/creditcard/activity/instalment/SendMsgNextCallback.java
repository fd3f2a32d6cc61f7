/*
 * Handles the reply to the SMS verification step for SendMsgForMDActivity. Both outcomes dismiss
 * the loading dialog first. On success it opens ModifyPwdActivity, and on failure it shows the
 * server's return message in the result dialog.
 */
package com.sylador.creditcard.activity.instalment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * 发送短信校验回调接口
 *
 */
class SendMsgNextCallback implements ResponseCallback {
    final SendMsgForMDActivity activity;

    SendMsgNextCallback(SendMsgForMDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        // Nothing from the response is forwarded, so ModifyPwdActivity starts with no extras.
        Intent intent = new Intent(activity, ModifyPwdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.loadingDialog.dismiss();
        activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
