/*
 * Receives the reply to a code request from NewCustomerAffirmActivity. On success it stores the
 * returned password as verifyCode, disables the resend button and starts the countdown. On failure
 * it only closes the loading dialog.
 */
package com.sylador.creditcard.activity.diy;

import com.sylador.creditcard.response.PassWordResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class NewCustomerAffirmCallback implements ResponseCallback {

	final NewCustomerAffirmActivity activity;

	NewCustomerAffirmCallback(NewCustomerAffirmActivity newCustomerReissueCardConfirmActivity) {
		activity = newCustomerReissueCardConfirmActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		PassWordResponse resQ = (PassWordResponse) response;
		activity.verifyCode = resQ.getPassWord();

		activity.resendButton.setEnabled(false);
		activity.startCountdown();
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
	}
}
