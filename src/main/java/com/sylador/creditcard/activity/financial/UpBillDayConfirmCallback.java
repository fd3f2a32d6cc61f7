/*
 * Handles the confirmed bill day change. On success it closes the loading dialog and opens the
 * result page with the response. On failure it shows an error dialog, and showErrorDialog also
 * closes the loading dialog.
 */
package com.sylador.creditcard.activity.financial;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class UpBillDayConfirmCallback implements ResponseCallback {

	final UpBillDayListActivity activity;

	UpBillDayConfirmCallback(UpBillDayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.startSuccessActivity(response);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showErrorDialog("提示", response.getHead().getReturnMsg());
	}

}
