/*
 * Handles the SMS code request: on success the returned value is kept as the fragment's token, the
 * code button is disabled and the countdown starts; on failure only the loading dialog closes.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.response.PassWordCheckResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class SmsCodeCallback implements ResponseCallback {
	final PasswordSettingFragment fragment;

	SmsCodeCallback(PasswordSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		
		fragment.loadingDialog.dismiss();	
		
		PassWordCheckResponse passWordResponse = (PassWordCheckResponse) response;

		// The token comes from the response's password field and is cleared again by
		// RegisterCallback when registration fails.
		fragment.smsToken = passWordResponse.getPassWord();
		fragment.codeButton.setEnabled(false);
		fragment.startCountdown();
	}

	@Override
	public void onFailure(BaseResponse response) {
		fragment.loadingDialog.dismiss();	
		
		
	}

}
