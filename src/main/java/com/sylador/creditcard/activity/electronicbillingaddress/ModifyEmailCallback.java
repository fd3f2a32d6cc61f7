/*
 * Handles the reply to the post way query started from the result screen. Success closes the
 * loading dialog and opens ModifySendBillWayActivity with the response under resp and TAG set to
 * 1. Failure shows the server message through showDialog.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.os.Bundle;

import com.sylador.creditcard.activity.modifysendbillway.ModifySendBillWayActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ModifyEmailCallback implements ResponseCallback {

	final ModifyBillPostEmailActivity activity;

	ModifyEmailCallback(ModifyBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Bundle bd = new Bundle();
		bd.putSerializable("resp", response);
		bd.putInt("TAG", 1);
		ModifySendBillWayActivity.start(activity, bd);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showDialog("提示", response.getHead().getReturnMsg());
	}
}
