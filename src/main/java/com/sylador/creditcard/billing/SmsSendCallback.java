/*
 * Handles the reply to a request for a new SMS code and closes the progress dialog on both paths.
 * On success the response must be a PassWordCheckResponse. Its password value becomes the
 * fragment's token, the send button is disabled and the countdown begins.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.response.PassWordCheckResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class SmsSendCallback implements ResponseCallback {
	final SmsCodeFragment owner;

	SmsSendCallback(SmsCodeFragment owner) {
		this.owner = owner;
	}

	public void onSuccess(BaseResponse result) {
		this.owner.progressDialog.dismiss();
		PassWordCheckResponse response = (PassWordCheckResponse) result;
		this.owner.token = response.getPassWord();
		this.owner.sendButton.setEnabled(false);
		this.owner.startCountdown();
	}

	public void onFailure(BaseResponse result) {
		this.owner.progressDialog.dismiss();
	}
}
