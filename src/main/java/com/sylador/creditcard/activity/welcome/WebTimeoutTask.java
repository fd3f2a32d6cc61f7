/*
 * Closes the ad web screen's progress dialog, logs the event and removes any queued
 * hideProgressTask callbacks from the activity's handler.
 */
package com.sylador.creditcard.activity.welcome;

import com.sylador.creditcard.util.MessageUtil;

class WebTimeoutTask implements Runnable {

	final AdInfo_WebActivity activity;
	
	WebTimeoutTask(AdInfo_WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.progressDialog.dismiss();
		MessageUtil.logTagged("ff", "我是到时间消失的");
		activity.handler.removeCallbacks(activity.hideProgressTask);
	}
	
}
