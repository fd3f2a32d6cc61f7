/*
 * Handles the code-request reply for OldAffirmActivity. On success the returned password is kept
 * in pendingMessage, the SMS button is disabled and the countdown starts. On failure it only
 * closes the loading dialog.
 */
package com.sylador.creditcard.activity.diy;

import com.sylador.creditcard.response.PassWordResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class OldAffirmCallback implements ResponseCallback {

	final OldAffirmActivity activity;

	OldAffirmCallback(OldAffirmActivity oldCustomerAffirmActivity) {
		activity = oldCustomerAffirmActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		PassWordResponse resQ = (PassWordResponse) response;
		activity.pendingMessage = resQ.getPassWord();

		activity.smsCodeButton.setEnabled(false);
		activity.startCountdown();
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
	}
}
