/*
 * Handles the reply to the final submission from NewCustomerAffirmActivity. On success it closes
 * the loading dialog, opens DIYSucceedActivity and finishes the confirmation screen. On failure it
 * closes the dialog and shows the server's return message under a 提示 (notice) title.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class NewCustomerAffirmSubmitCallback implements ResponseCallback {

	final NewCustomerAffirmActivity activity;

	NewCustomerAffirmSubmitCallback(NewCustomerAffirmActivity newCustomerReissueCardConfirmActivity) {
		activity = newCustomerReissueCardConfirmActivity;
	}
	@Override
	public void onSuccess(BaseResponse response) {
		Intent intent = new Intent(activity, DIYSucceedActivity.class);
		activity.loadingDialog.dismiss();
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());
	}
}
