/*
 * Handles the records-query reply. Success closes the loading dialog and opens
 * CardSendingQueryInfoActivity with the whole response as "resp", which that screen reads as a
 * ListWrapperResponse. Failure shows the server's return message in a result dialog.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class DMVerifyCallback implements ResponseCallback {
	final CardSendingQueryDMActivity activity;

	DMVerifyCallback(CardSendingQueryDMActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		/** 关闭加载框 */
		activity.loadingDialog.dismiss();
		/** 跳转到信息展示界面 */
		Intent intent = new Intent(activity, CardSendingQueryInfoActivity.class);
		intent.putExtra("resp", resp);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		// showResultDialog also dismisses the loading dialog before showing the message.
		activity.showResultDialog("提示", resp.getHead().getReturnMsg());
	}
}
