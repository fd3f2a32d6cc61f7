/*
 * Callback for the promotions request made from CalActivity. On success it dismisses any loading
 * dialog. It then opens PromotionListActivity with the reminder response, the promotions reply and
 * the time string as extras. On failure it shows the return message in an alert.
 */
package com.sylador.creditcard.activity.calendar;

import android.content.Intent;

import com.sylador.creditcard.response.MapOnlyResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class PromotionListCallback implements ResponseCallback {
	
	final CalActivity activity;
	/**
	 * Reminder response captured when the request was made, forwarded unchanged as the
	 * PromCalendarReminder extra.
	 */
	private final MapOnlyResponse reminder;
	private final String time;
	
	PromotionListCallback(CalActivity activity, MapOnlyResponse temp, String time) {
		this.activity = activity;
		this.reminder = temp;
		this.time = time;
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		if(PromotionListCallback.this.activity.loadingDialog != null){
			PromotionListCallback.this.activity.loadingDialog.dismiss();
		}
		
		Intent intent = new Intent(PromotionListCallback.this.activity, PromotionListActivity.class);
		intent.putExtra("PromCalendarReminder", reminder);
		intent.putExtra("PromCalendarPromotionsList", response);
		intent.putExtra("time", time);
		PromotionListCallback.this.activity.startActivity(intent);
	}
	
	@Override
	public void onFailure(BaseResponse response) {
		PromotionListCallback.this.activity.showAlert("提示", response.getHead().getReturnMsg());
	}
}
