/*
 * Handles the result of the confirm screen's request. On success it closes the loading dialog and
 * opens CardValidateActivity, passing the whole response as the "resp" extra. On failure it shows
 * the server's return message in a message dialog under a fixed title.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ConfirmResponseCallback implements ResponseCallback {

	final CardActivationConfirmActivity activity;

	ConfirmResponseCallback(CardActivationConfirmActivity context) {
		activity = context;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, CardValidateActivity.class);
		intent.putExtra("resp", resp);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		activity.showMessage("提示",
				resp.getHead().getReturnMsg());
	}

}
