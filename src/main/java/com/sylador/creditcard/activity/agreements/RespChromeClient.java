/*
 * Ends the loading state for RespSidepageWebActivity once its WebView reaches full progress, by
 * hiding the error text and closing the loading dialog. If either step throws, it logs a marker
 * and shows the error text instead.
 */
package com.sylador.creditcard.activity.agreements;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylador.creditcard.util.MessageUtil;

class RespChromeClient extends WebChromeClient
{

	RespChromeClient(RespSidepageWebActivity p_activity)
	{
		activity = p_activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		super.onProgressChanged(view, newProgress);

		if (newProgress == 100)
		{
			MessageUtil.logTagged("ff", "\u6211\u662F\u52A0\u8F7D\u5B8C\u6BD5\u6D88\u5931\u7684");
			try
			{
				// The error view is hidden first, so if dismiss throws, the catch still leaves the
				// error view visible.
				activity.errorView.setVisibility(View.GONE);
				activity.loadingDialog.dismiss();
			}
			catch (Exception e)
			{
				MessageUtil.logTagged("ff", "0000000000000000000000000000000000000");
				activity.errorView.setVisibility(View.VISIBLE);
			}
		}
	}

	final RespSidepageWebActivity activity;
}
