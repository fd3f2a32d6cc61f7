/*
 * Handles the reply to the ID card progress request and closes the progress dialog first on both
 * paths. On success it moves to the SMS code step, passing along the request that was sent. On
 * failure it shows the server's return message.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.process.ProcessActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class IdCardCallback implements ResponseCallback {
	final IdCardFragment owner;

	IdCardCallback(IdCardFragment owner) {
		this.owner = owner;
	}

	public void onSuccess(BaseResponse result) {
		this.owner.progressDialog.dismiss();
		SmsCodeFragment smsCodeFragment = new SmsCodeFragment(this.owner.context);
		Bundle bundle = new Bundle();
		// The SMS step reads this under "reqCheck" and reuses its name and ID number for both the
		// resend and the progress query.
		bundle.putSerializable("reqCheck", this.owner.request);
		smsCodeFragment.setArguments(bundle);
		ProcessActivity processActivity = (ProcessActivity) this.owner.context;
		processActivity.switchFragment(smsCodeFragment, 1, true, true);
	}

	public void onFailure(BaseResponse result) {
		this.owner.progressDialog.dismiss();
		this.owner.showMessage("提示", result.getHead().getReturnMsg());
	}
}
