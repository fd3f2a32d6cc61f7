/*
 * Handles the reply to the email change request sent from ConfirmBillPostEmailActivity: success
 * closes the loading dialog and opens ModifyBillPostEmailActivity with the response under resp,
 * and failure shows the returned message in a dialog.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ConfirmBillPostCallback implements ResponseCallback {
	
	final ConfirmBillPostEmailActivity activity;

	ConfirmBillPostCallback(ConfirmBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity,
				ModifyBillPostEmailActivity.class);
		intent.putExtra("resp", response);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showDialog(
				"提示",
				response.getHead().getReturnMsg());
	}
}
