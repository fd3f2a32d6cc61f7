/*
 * Web view callbacks for the ad web screen. Each page start records the URL on the activity, shows
 * the progress dialog and queues hideProgressTask to run ten seconds later. SSL errors cancel the
 * load, and every link is loaded in the same view.
 */
package com.sylador.creditcard.activity.welcome;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylador.creditcard.util.MessageUtil;

class AdWebViewClient extends WebViewClient {

	final AdInfo_WebActivity activity;
	
	AdWebViewClient(AdInfo_WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		MessageUtil.logTagged("url", "Start:" + url);
		activity.currentUrl = url;
		activity.showProgressDialog();
		// 10秒后自动关闭进度框
		activity.handler.removeCallbacks(activity.hideProgressTask);
		activity.handler.postDelayed(activity.hideProgressTask, 10000L);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// 证书校验失败时停止加载
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		MessageUtil.logTagged("url", "Over:" + url);
		view.loadUrl(url); 
        return false;    
	}

}
