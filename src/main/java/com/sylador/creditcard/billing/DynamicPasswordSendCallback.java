/*
 * Handles the code-request reply for DynamicPasswordFragment. Success stores the returned value as
 * requestToken for the login check, disables the SMS button and starts the countdown that later
 * re-enables it.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.response.PassWordCheckResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class DynamicPasswordSendCallback implements ResponseCallback {
    final DynamicPasswordFragment fragment;

    DynamicPasswordSendCallback(DynamicPasswordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        PassWordCheckResponse pResp = (PassWordCheckResponse)resp;
        this.fragment.requestToken = pResp.getPassWord();
        this.fragment.smsButton.setEnabled(false);
        this.fragment.startCountdown();
    }

    /**
     * Only the progress dialog closes; no message is shown and the button stays enabled.
     */
    @Override
    public void onFailure(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
    }
}
