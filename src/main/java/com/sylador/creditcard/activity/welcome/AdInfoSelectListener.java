/*
 * Receives the promotions query reply for the ad detail screen. It either hands the reply back to
 * the activity or opens a promotion screen with it. Login state is read once, in the constructor,
 * so a later login does not change which branch runs. Failures show the server's return message.
 */
package com.sylador.creditcard.activity.welcome;

import android.content.Intent;

import com.sylador.creditcard.activity.calendar.CalActivity;
import com.sylador.creditcard.activity.calendar.PromotionListActivity;
import com.sylador.creditcard.response.PromotionsResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;

class AdInfoSelectListener implements ResponseCallback {

	final AdInfoActivity activity;
	
	/**
	 * 已登录时不跳转，保存查询结果后继续请求
	 */
	boolean isSkipDialog;
	
	AdInfoSelectListener(AdInfoActivity activity) {
		this.activity = activity;
		this.isSkipDialog = AppUtils.isLoggedIn(activity);
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		// When logged in, the progress dialog stays open, the response is stored and requestRecord
		// is called, and no screen is opened here.
		if (activity.progressDialog != null && !isSkipDialog) {
			activity.progressDialog.dismiss();
		} else if (isSkipDialog){
			activity.promotionsResponse = (PromotionsResponse) response;
			activity.requestRecord();
			return;
		}

		Intent intent = new Intent();
		// The key extra picks the target screen: "1" opens the calendar screen and "2" opens the
		// promotion list.
		if ("1".equals(activity.intent.getStringExtra("key"))) {
			// 日历活动
			intent.setClass(activity, CalActivity.class);
		} else if ("2".equals(activity.intent.getStringExtra("key"))) {
			// 专享活动
			intent.setClass(activity, PromotionListActivity.class);
		}
		intent.putExtra("PromCalendarPromotionsList", response);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showMessage("提示", response.getHead().getReturnMsg());
	}

}
