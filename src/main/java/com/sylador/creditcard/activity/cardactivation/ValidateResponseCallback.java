/*
 * On success, closes the validate screen's loading dialog and opens CardActivationSuccessActivity
 * with the response as "resp". On failure, shows the server's return message through the
 * activity's showMessage.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ValidateResponseCallback implements ResponseCallback {
	final CardValidateActivity activity;

	ValidateResponseCallback(CardValidateActivity context) {
		activity = context;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, CardActivationSuccessActivity.class);
		intent.putExtra("resp", resp);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		activity.showMessage("提示", resp.getHead().getReturnMsg());
	}
}
