/*
 * Handles the submission reply for OldAffirmActivity. On success it closes the loading dialog and
 * opens DIYSucceedActivity, without calling finish on this activity. On failure it shows the
 * return message under a 提示 title.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class OldAffirmSubmitCallback implements ResponseCallback {

	final OldAffirmActivity activity;

	OldAffirmSubmitCallback(OldAffirmActivity oldCustomerAffirmActivity) {
		activity = oldCustomerAffirmActivity;
	}
	@Override
	public void onSuccess(BaseResponse response) {
		Intent intent = new Intent(activity, DIYSucceedActivity.class);
		activity.loadingDialog.dismiss();
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessage("提示", response.getHead().getReturnMsg());
	}
}
