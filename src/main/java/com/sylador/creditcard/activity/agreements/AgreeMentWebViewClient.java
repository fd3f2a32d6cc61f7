/*
 * Handles page starts and link clicks for AgreeMentActivity's WebView. Each page start shows the
 * loading dialog and restarts a ten-second timeout. A link to another host goes to an outside app,
 * while a same-host link loads in place.
 */
package com.sylador.creditcard.activity.agreements;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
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
		// Removing before posting keeps a single pending timeout, so a redirect restarts the ten
		// seconds instead of queuing a second task.
		activity.handler.removeCallbacks(activity.dismissTask);
		activity.handler.postDelayed(activity.dismissTask, 10000L);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		String current = view.getUrl();
		// Hosts are compared from the parsed URLs, and with no current URL every link loads in
		// place. For example, from a page on host A, a link to host B opens in another app and the
		// WebView stays put.
		if (current != null && !TextUtils.equals(Uri.parse(current).getHost(), Uri.parse(url).getHost()))
		{
			try
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
			catch (ActivityNotFoundException e)
			{
				MessageUtil.logTagged("ff", "no handler for " + url);
			}
			return true;
		}
		// The URL is loaded here and true is returned, so the WebView doesn't also load it by
		// itself.
		view.loadUrl(url);
		MessageUtil.logTagged("ff", "--->" + url);
		return true;
	}

	final AgreeMentActivity activity;

}
