/*
 * Handles the nickname update reply for VideoCardListActivity. Both outcomes dismiss the loading
 * dialog. On success it opens SetInstallmentActivity with the response under "resp" and type 1. On
 * failure it shows the server's return message through showMessage.
 */
package com.sylador.creditcard.activity.instalment;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class VideoCardResultCallback implements ResponseCallback {
	final VideoCardListActivity activity;

	VideoCardResultCallback(VideoCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, SetInstallmentActivity.class);
		Bundle extras = new Bundle();
		extras.putSerializable("resp",
				response);
		// StateInstallmentResultCallback opens the same screen with type 0.
		extras.putInt(SetInstallmentActivity.typeExtraKey,
				1);
		intent.putExtras(extras);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessage("提示", response.getHead().getReturnMsg());
	}

}
