/*
 * Handles the reply to the email submission from QueryBillPostEmailActivity: success closes the
 * loading dialog and opens ConfirmBillPostEmailActivity with the response under resp, and failure
 * shows the returned message through showDialog.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class QueryBillPostCallback implements ResponseCallback {
	
	final QueryBillPostEmailActivity activity;

	QueryBillPostCallback(QueryBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity,
				ConfirmBillPostEmailActivity.class);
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
