/*
 * Handles the dynamic-code send reply. On success it switches the hint to the "sent" wording,
 * closes the loading dialog, stores the returned code as expectedPassword, disables the get-code
 * button and starts the 60-second countdown. On failure it only closes the loading dialog.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import com.sylador.creditcard.response.DynamicCodeResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;

class DMSendCodeCallback implements ResponseCallback {
	final CardSendingQueryDMActivity activity;

	DMSendCodeCallback(CardSendingQueryDMActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		/** 提醒动密功能 */
		activity.infoText.setText(activity.sentTipPrefix + AppUtils.maskIdNumber(activity.mobilePhone)
				+ activity.tipSuffix);

		/** 加载框取消 */
		activity.loadingDialog.dismiss();
		// The cast assumes the send request always answers with a DynamicCodeResponse.
		DynamicCodeResponse dynamicCodeResponse = (DynamicCodeResponse) resp;
		/** 获取动密密码，开始倒计时 */
		activity.expectedPassword = dynamicCodeResponse.getDynamicCode();
		// Stays disabled until the countdown's onFinish, so no repeat send is possible during
		// those 60 seconds.
		activity.getCodeButton.setEnabled(false);
		activity.startCountDown();

	}

	@Override
	public void onFailure(BaseResponse resp) {
		activity.loadingDialog.dismiss();
	}
}
