/*
 * Handles the reply to the progress query sent from the SMS step, closing the progress dialog
 * first on both paths. Success stores the whole response in a new ProgressFragment under "resp"
 * and switches the host ProcessActivity to it. Failure shows the server's return message.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.process.ProcessActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class SmsCheckCallback implements ResponseCallback {
	final SmsCodeFragment owner;

	SmsCheckCallback(SmsCodeFragment owner) {
		this.owner = owner;
	}

	public void onSuccess(BaseResponse result) {
		this.owner.progressDialog.dismiss();
		ProgressFragment progressFragment = new ProgressFragment(this.owner.context);
		Bundle bundle = new Bundle();
		bundle.putSerializable("resp", result);
		progressFragment.setArguments(bundle);
		ProcessActivity processActivity = (ProcessActivity) this.owner.context;
		processActivity.switchFragment(progressFragment, 2, true, true);
	}

	public void onFailure(BaseResponse result) {
		this.owner.progressDialog.dismiss();
		this.owner.showMessage("提示", result.getHead().getReturnMsg());
	}
}
