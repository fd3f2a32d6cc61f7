/*
 * Handles the response to the bill day change request. On success it closes the loading dialog and
 * then either shows a confirm dialog with the server message, when the flag is "0000", or opens
 * the result page. On failure it shows an error dialog, and showErrorDialog closes the loading
 * dialog itself.
 */
package com.sylador.creditcard.activity.financial;

import com.sylador.creditcard.response.UpBillDayCommitResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class UpBillDayChangeCallback implements ResponseCallback {

	final UpBillDayListActivity activity;

	UpBillDayChangeCallback(UpBillDayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		// The confirm dialog's negative button later sends the confirmation request through
		// UpBillDayClickListener.
		if ("0000".equals(((UpBillDayCommitResponse) response).getFlag())) {
			activity.showConfirmDialog("修改提示",
					((UpBillDayCommitResponse) response).getMsg());
		} else {
			activity.startSuccessActivity(response);
		}
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showErrorDialog("提示", response.getHead().getReturnMsg());
	}

}
