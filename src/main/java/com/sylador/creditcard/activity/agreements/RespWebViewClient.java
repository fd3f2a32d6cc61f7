/*
 * Tracks page loads for RespSidepageWebActivity's WebView. Each page start shows the loading
 * dialog and restarts the ten-second timeout. Every link is left to the WebView to load, and its
 * URL is recorded in currentUrl. Load and certificate errors are only logged, on top of what the
 * base class does.
 */
package com.sylador.creditcard.activity.agreements;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylador.creditcard.util.MessageUtil;

class RespWebViewClient extends WebViewClient
{

	RespWebViewClient(RespSidepageWebActivity p_activity)
	{
		activity = p_activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		activity.showLoadingDialog();
		MessageUtil.logTagged("ff", "===>" + url);
		// Removing first keeps one pending timeout, however many page starts occur.
		activity.handler.removeCallbacks(activity.dismissTask);
		activity.handler.postDelayed(activity.dismissTask, 10000L);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		activity.currentUrl = url;
		// Returning false lets the WebView load the link itself, unlike the agreement screen's
		// client, which loads it explicitly.
		return false;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		MessageUtil.logTagged("ff", ".....................shibaile");
		
	}
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// The default implementation cancels loading pages with invalid certificates
		super.onReceivedSslError(view, handler, error);
		MessageUtil.logTagged("ff", "1111111111111111111111111");
	}
	final RespSidepageWebActivity activity;

}
