/*
 * Timeout task that IntroWebViewClient posts with a 10-second delay on each page start. When it
 * runs, it hides ClientIntroductionActivity's loading dialog whether or not the page has already
 * finished.
 */
package com.sylador.creditcard.activity.account;

import com.sylador.creditcard.util.MessageUtil;

/**
 * 当页面加载10秒钟时候回调的任务
 */
class DismissLoadingTask implements Runnable {
	final ClientIntroductionActivity activity;

	DismissLoadingTask(ClientIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingDialog.dismiss();
		MessageUtil.logTagged("ff", "我是到时间消失的");
		activity.handler.removeCallbacks(activity.hideLoadingTask);
	}
}
