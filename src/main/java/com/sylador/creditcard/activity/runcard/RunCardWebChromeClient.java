/*
 * Closes the activity's loading dialog once a page reports 100 percent progress, so the indicator
 * goes away when loading ends instead of waiting for the timeout task.
 */
package com.sylador.creditcard.activity.runcard;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylador.creditcard.util.MessageUtil;

class RunCardWebChromeClient extends WebChromeClient {
	final RunCardWebViewActivity activity;
	RunCardWebChromeClient(RunCardWebViewActivity activit){
		this.activity = activit;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		//当加载完毕取消loading显示
				if (newProgress == 100) {
					MessageUtil.logTagged("ff", "我是加载完毕消失的");
					activity.loadingDialog.dismiss();
				}
	}
}
