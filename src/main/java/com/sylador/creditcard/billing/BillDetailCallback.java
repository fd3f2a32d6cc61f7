/*
 * Handles the reply to a bill detail request made from AccountServiceFragment. It closes that
 * fragment's loading dialog first, then either opens GoneBillDetailActivity with the response or
 * reports the failure.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.financial.GoneBillDetailActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class BillDetailCallback implements ResponseCallback {

	final AccountServiceFragment fragment;

	BillDetailCallback(AccountServiceFragment accountServiceFragment) {
		this.fragment = accountServiceFragment;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		fragment.loadingDialog.dismiss();

		Bundle bundle = new Bundle();
		// putSerializable requires the response to be Serializable; it is passed whole under
		// "resp", alongside "billType" set to 1.
		bundle.putSerializable("resp", resp);
		bundle.putInt("billType", 1);

		GoneBillDetailActivity.start(fragment.context,bundle);
	}

	/**
	 * Errors go through the fragment's showResultDialog, using the message from
	 * the response head.
	 */
	@Override
	public void onFailure(BaseResponse resp) {
		fragment.loadingDialog.dismiss();
		fragment.showResultDialog("提示", resp.getHead().getReturnMsg());

	}
}
