/*
 * On success, closes the loading dialog and opens CardActivationConfirmActivity with the response
 * and the entered card number, year, month, ID type, ID number and ID description as extras. On
 * failure, shows the server's return message through showMessage, which also closes the loading
 * dialog.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ToCardResponseCallback implements ResponseCallback {
	final ToCardActivity activity;

	ToCardResponseCallback(ToCardActivity context) {
		activity = context;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, CardActivationConfirmActivity.class);
		intent.putExtra("resp", resp);
		// The fields are read when the response arrives, so any edits made while the request was
		// in flight are what get passed on.
		intent.putExtra("cardNo", activity.cardNoInput.getText().toString()
				.trim());
		intent.putExtra("month", activity.monthText);
		intent.putExtra("year", activity.year + "");

		intent.putExtra("idType", activity.idType);
		intent.putExtra("idNo", activity.idNoInput.getText().toString()
				.trim());
		intent.putExtra("idDes", activity.idDes);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		activity.showMessage("提示", resp.getHead().getReturnMsg());
	}
}
