/*
 * Drives the loading indicator for TestActivity's WebView. Each page start records the URL in the
 * activity, shows its loading dialog and schedules its timeout task. SSL errors cancel the load,
 * and link clicks stay in the same WebView.
 */
package com.sylador.creditcard.test;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylador.creditcard.util.MessageUtil;

class PageLoadClient extends WebViewClient {
	final TestActivity activity;

	PageLoadClient(TestActivity activity) {
		this.activity = activity;
	}

	/**
	 * 在页面加载之前显示loading动画
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		MessageUtil.logTagged("url", "Start:"+url);
		// Stored so the activity's back handling can log which page was current.
		activity.currentUrl = url;
		activity.showLoadingDialog();

		// Each start posts another run of the shared task 10000 ms (ten seconds) later, so the
		// dialog closes even if progress never reaches 100.
		activity.handler.postDelayed(activity.timeoutTask, 10000);
	}

	@Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // 证书无效时不继续加载
      handler.cancel();
  }
	
	
	/**
	 * 点击网页上的链接时仍然用该WebView显示
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		MessageUtil.logTagged("url", "Over:"+url);
		view.loadUrl(url);
		
		return false;
	}
}
