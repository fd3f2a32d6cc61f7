/*
 * Keeps navigation inside ClientIntroductionActivity's WebView. On each page start it shows the
 * loading dialog, restarts the timeout and sets zoom according to whether the page is the home
 * address.
 */
package com.sylador.creditcard.activity.account;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 简单介绍页面的WebViewClient
 */
class IntroWebViewClient extends WebViewClient {
	final ClientIntroductionActivity activity;

	IntroWebViewClient(ClientIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showLoadingDialog();
		// Removing before posting keeps a single timeout pending. A quick second navigation
		// therefore restarts the 10-second window instead of queuing a second run.
		activity.handler.removeCallbacks(activity.hideLoadingTask);
		activity.handler.postDelayed(activity.hideLoadingTask, 10000);
		activity.currentUrl = url;
		if (activity.currentUrl.equals(activity.homeUrl)) {
			// 当为首页的时候，把缩放的空间都设置为不可用
			activity.webSettings.setSupportZoom(false);
			activity.webSettings.setBuiltInZoomControls(false);
		} else {
			// 当不为首页的时候，把缩放的空间都设置为可用
			activity.webSettings.setSupportZoom(true);
			activity.webSettings.setBuiltInZoomControls(true);
		}
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in this same view and returning true keeps link clicks out of an
		// external browser.
		view.loadUrl(url);
		return true;
	}
}
