package com.sylador.creditcard.activity.agreements;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylador.creditcard.util.MessageUtil;

class AgreeMentWebViewClient extends WebViewClient
{

	AgreeMentWebViewClient(AgreeMentActivity p_activity)
	{
		activity = p_activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		activity.showLoadingDialog();
		MessageUtil.logTagged("ff", "===>" + url);
		activity.handler.removeCallbacks(activity.dismissTask);
		activity.handler.postDelayed(activity.dismissTask, 10000L);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		MessageUtil.logTagged("ff", "--->" + url);
		return true;
	}

	final AgreeMentActivity activity;

}
