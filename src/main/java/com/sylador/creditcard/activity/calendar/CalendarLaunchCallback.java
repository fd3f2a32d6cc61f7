/*
 * On a successful promotions reply, opens CalActivity with the response as the
 * PromCalendarPromotionsList extra. On failure it shows the reply's return message in a prompt.
 */
package com.sylador.creditcard.activity.calendar;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CalendarLaunchCallback implements ResponseCallback{
    final PromotionListActivity activity;
	
	CalendarLaunchCallback(PromotionListActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onSuccess(BaseResponse response) {
		// The loading dialog may never have been created, hence the null check.
		if(activity.loadingDialog != null){
			activity.loadingDialog.dismiss();
		}
		Intent intent = new Intent(activity, CalActivity.class);
		intent.putExtra("PromCalendarPromotionsList", response);
		activity.startActivity(intent);

	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showPrompt("提示", response.getHead().getReturnMsg());
	}
	
}
