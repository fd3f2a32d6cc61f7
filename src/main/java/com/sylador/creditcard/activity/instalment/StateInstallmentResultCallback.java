/*
 * Handles the instalment switch reply for StateInstallmentActivity. Both outcomes dismiss the
 * loading dialog. On success it opens SetInstallmentActivity with the response under "resp" and
 * type 0. On failure it passes the server's return message to showMessage.
 */
package com.sylador.creditcard.activity.instalment;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class StateInstallmentResultCallback implements ResponseCallback {
	final StateInstallmentActivity activity;

	StateInstallmentResultCallback(StateInstallmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();

		Intent intent = new Intent(activity, SetInstallmentActivity.class);
		Bundle extras = new Bundle();
		extras.putSerializable("resp",
				response);
		// VideoCardResultCallback opens the same screen with type 1, so the two callers differ in
		// this value and in the response they pass.
		extras.putInt(SetInstallmentActivity.typeExtraKey,
				0);
		intent.putExtras(extras);
		activity.startActivity(intent);

	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessage("提示", response.getHead().getReturnMsg());
	}

}
