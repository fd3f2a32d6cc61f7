/*
 * Routes the BillStagingSuccessRequest reply for BillStagingFragment. On success it dismisses
 * loading and passes the reply's flag to handleResult, which requires a FlagMsgSerialResponse. On
 * failure it shows the header's return message in a prompt dialog.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.response.FlagMsgSerialResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class InstalmentCallback implements ResponseCallback {
	InstalmentCallback(BillStagingFragment billStagingFragment) {
		owner = billStagingFragment;
	}

	BillStagingFragment owner;

	@Override
	public void onSuccess(BaseResponse baseResponse) {
		owner.loadingDialog.dismiss();
		FlagMsgSerialResponse response = (FlagMsgSerialResponse) baseResponse;
		owner.handleResult(response.getFlag(), baseResponse);
	}

	@Override
	public void onFailure(BaseResponse response) {
		owner.loadingDialog.dismiss();
		owner.showResultDialog("提示", response.getHead().getReturnMsg());
	}
}
