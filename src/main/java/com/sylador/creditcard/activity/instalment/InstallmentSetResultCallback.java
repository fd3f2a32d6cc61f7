/*
 * Handles the instalment-setting reply for InstallmentSetActivity. Both outcomes dismiss the
 * loading dialog first. On success it opens StateInstallmentActivity and passes the response under
 * "resp", which that screen's bindCardInfo casts to AmountMapResponse. On failure it shows the
 * server's return message.
 */
package com.sylador.creditcard.activity.instalment;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class InstallmentSetResultCallback implements ResponseCallback {
	final InstallmentSetActivity activity;

	InstallmentSetResultCallback(InstallmentSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, StateInstallmentActivity.class);
		Bundle extras = new Bundle();
		extras.putSerializable("resp", response);
		intent.putExtras(extras);
		activity.startActivity(intent);

	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showResultDialog("提示", response.getHead().getReturnMsg());
	}

}
