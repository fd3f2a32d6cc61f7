/*
 * On success it closes GoneBillSummaryActivity's loading dialog and opens GoneBillDetailActivity
 * with the response under "resp" and billType 0. On failure it closes the loading dialog and shows
 * the server's return message.
 */
package com.sylador.creditcard.activity.financial;

import android.os.Bundle;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class GoneBillSummaryCallback implements ResponseCallback {

	final GoneBillSummaryActivity activity;

	GoneBillSummaryCallback(GoneBillSummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Bundle data = new Bundle();
		data.putSerializable("resp", response);
		data.putInt("billType", 0);
		GoneBillDetailActivity.start(activity, data);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());
	}

}
