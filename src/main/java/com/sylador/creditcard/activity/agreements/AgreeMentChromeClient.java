/*
 * Closes the agreement screen's loading dialog once the WebView reports that the page has fully
 * loaded.
 */
package com.sylador.creditcard.activity.agreements;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylador.creditcard.util.MessageUtil;

class AgreeMentChromeClient extends WebChromeClient
{

	AgreeMentChromeClient(AgreeMentActivity p_activity)
	{
		activity = p_activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		super.onProgressChanged(view, newProgress);
		// Progress runs from 0 to 100; only 100 ends the wait.
		if (newProgress == 100)
		{
			MessageUtil.logTagged("ff", "\u6211\u662F\u52A0\u8F7D\u5B8C\u6BD5\u6D88\u5931\u7684");
			activity.loadingDialog.dismiss();
		}
	}

	final AgreeMentActivity activity;
}
