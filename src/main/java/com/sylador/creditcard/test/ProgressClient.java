/*
 * Closes TestActivity's loading dialog once the WebView reports that the page has reached 100
 * percent; it reads the dialog field that showLoadingDialog sets.
 */
package com.sylador.creditcard.test;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylador.creditcard.util.MessageUtil;

class ProgressClient extends WebChromeClient {
	final TestActivity activity;
	ProgressClient(TestActivity activity)
	{
		this.activity=activity;
	}
	@Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // Lower progress values leave the dialog open; the timeout task is the other path that
        // closes it.
        if(newProgress==100){
            MessageUtil.logTagged("ff", "我是加载完毕消失的");
            activity.loadingDialog.dismiss();
        }
    }

}
