/*
 * Posted with a delay when a page starts, it closes the loading dialog after a slow load and
 * removes any pending post of the activity's timeout task.
 */
package com.sylador.creditcard.activity.runcard;

import com.sylador.creditcard.util.MessageUtil;

class RunCardWebTimeoutTask implements Runnable {
	final RunCardWebViewActivity activity;
	RunCardWebTimeoutTask(RunCardWebViewActivity activit){
		this.activity = activit;
	}
	@Override
	public void run() {
		activity.loadingDialog.dismiss();
        MessageUtil.logTagged("ff", "我是到时间消失的");
        activity.handler.removeCallbacks(activity.timeoutTask);
	}
}
