/*
 * Keeps navigation inside the activity's WebView and drives its loading dialog. Each page start
 * shows the dialog and restarts the timeout, and an SSL error stops the load and hides the dialog.
 */
package com.sylador.creditcard.activity.runcard;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylador.creditcard.util.MessageUtil;

class RunCardWebViewClient extends WebViewClient {
	final RunCardWebViewActivity activity;
	 RunCardWebViewClient(RunCardWebViewActivity activit){
		activity = activit;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		MessageUtil.logTagged("url" , "Over:" + url);
		MessageUtil.logTagged("ff", "webview加载......");
        // Loading the URL here and returning true keeps every link inside this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true; // 打开WebView内
	}
	
	@Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each page start shows loading and posts a new 10 s (10 * 1000 ms) timeout in place of
        // any earlier one.
        super.onPageStarted(view, url, favicon);
        //显示加载中loading
           activity.showLoading();
           MessageUtil.logTagged("url", "Start:"+url);
            activity.currentUrl = url;
        //10s后自动关闭loading
           activity.handler.removeCallbacks(activity.timeoutTask);
           activity.handler.postDelayed(activity.timeoutTask, 10 * 1000);
    }

	
	 @Override
     public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
         // cancel() stops loading the page that has the certificate error, and the dialog is
         // closed here instead of being left for the timeout.
         handler.cancel();//证书错误时取消加载
         activity.loadingDialog.dismiss();//取消loading的显示
     }
	 
	 @Override
	    public void onPageFinished(WebView view, String url) {
		 MessageUtil.logTagged("ff", "webview加载完毕");
	        super.onPageFinished(view, url);
	    }
	
}
