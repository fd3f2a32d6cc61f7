/*
 * Handles the customer-info check. Success closes the loading dialog and opens the code-entry
 * screen with the whole response as "resp"; that screen reads MobilePhone and IdNo from the
 * response body. Failure shows the head's return message, and showResultDialog closes the loading
 * dialog.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class IdQueryCallback implements ResponseCallback {
	final CardSendingQueryIdActivity activity;

	IdQueryCallback(CardSendingQueryIdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		/** 关闭加载框 */
		activity.loadingDialog.dismiss();
		/** 进入到输入动态密码界面 */
		Intent intent = new Intent(activity, CardSendingQueryDMActivity.class);
		/** 身份证、手机号等信息传入下级界面 */
		intent.putExtra("resp", resp);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		activity.showResultDialog("提示", resp.getHead().getReturnMsg());
	}
}
