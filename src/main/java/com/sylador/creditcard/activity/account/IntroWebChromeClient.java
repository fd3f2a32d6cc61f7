/*
 * Watches load progress for ClientIntroductionActivity and hides its loading dialog once progress
 * reaches 100. The 10-second timeout posted by IntroWebViewClient stays queued, so
 * DismissLoadingTask still runs later.
 */
package com.sylador.creditcard.activity.account;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylador.creditcard.util.MessageUtil;

/**
 * 简单介绍页面的WebChromeClient
 */
class IntroWebChromeClient extends WebChromeClient {
	final ClientIntroductionActivity activity;

	IntroWebChromeClient(ClientIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			MessageUtil.logTagged("ff", "我是加载完毕消失的");
			activity.loadingDialog.dismiss();
		}
	}
}
