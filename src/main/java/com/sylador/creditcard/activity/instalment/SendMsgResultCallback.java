/*
 * Handles the reply to an SMS code request. On success it stores a body value in the activity's
 * phoneNumber, greys out the get-code button and starts the activity's countdown. On failure it
 * only dismisses the loading dialog, with no message shown.
 */
package com.sylador.creditcard.activity.instalment;

import com.sylador.creditcard.response.SendMsgForMpResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * 发送短信回调接口
 *
 */
class SendMsgResultCallback implements ResponseCallback {
    final SendMsgForMDActivity activity;

    SendMsgResultCallback(SendMsgForMDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        // The cast assumes a successful response is always a SendMsgForMpResponse.
        SendMsgForMpResponse bodyRes = (SendMsgForMpResponse) response;
        activity.phoneNumber = (String) bodyRes.getBody().get("PassWord");
        // 按钮置灰
        activity.getCodeButton.setEnabled(false);
        // Nothing in this callback re-enables getCodeButton, so the button stays disabled after
        // the countdown starts.
        activity.startCountdown();
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.loadingDialog.dismiss();
    }
}
