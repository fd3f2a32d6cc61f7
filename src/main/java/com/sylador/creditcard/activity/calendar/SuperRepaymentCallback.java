/*
 * Callback for a request made from CalActivity. On success it dismisses the loading dialog and
 * opens SuperRepaymentCardListActivity with the whole response as the resp extra. On failure it
 * shows the return message in an alert.
 */
package com.sylador.creditcard.activity.calendar;

import android.content.Intent;

import com.sylador.creditcard.activity.superrepayment.SuperRepaymentCardListActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class SuperRepaymentCallback implements ResponseCallback {
	final CalActivity activity;

	
	SuperRepaymentCallback(CalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, SuperRepaymentCardListActivity.class);
		intent.putExtra("resp", response);
		activity.startActivity(intent);
	    
	
	}
	
	@Override
	public void onFailure(BaseResponse response) {
		activity.showAlert("提示", response.getHead().getReturnMsg());
	}
}
