/*
 * Shows a web page in a WebView, starting from the "urlHome" string inside the "data" bundle
 * extra, and keeps a loading dialog up while pages load. Each page start shows the dialog and
 * schedules a ten-second fallback dismissal. Reaching 100% progress also dismisses it. Links on
 * the home URL's host load in place, and links on other hosts go to another app. The back key
 * walks back through web history until the home page is reached. Zoom is switched off on the home
 * page and on elsewhere.
 */
package com.sylador.creditcard.activity.moreservice;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.agreements.JavaScriptMethod;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

public class MoreServiceActivity extends BaseActivity {

	private WebView webView;
	WebSettings webSettings;
	private DialogFactory dialogFactory;
	
	String homeUrl;
	String currentUrl;

	/**
	 * Wraps the bundle under the "data" key, and initViews reads "urlHome" from it, so callers
	 * must put that string in the bundle.
	 */
	public static void start(Context context, Bundle data) {

		Intent intent = new Intent(context, MoreServiceActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);

	}

	private void initViews() {

		showLeftIcon(12);
		showStatusMessage(31, "更多服务");
		// homeUrl must be set before initWebView runs, because that method loads it and isHomeHost
		// compares against its host.
		homeUrl = this.getIntent().getBundleExtra("data").getString("urlHome");
		webView = (WebView) findViewById(R.id.more_service_webview);
	}
    final void showLoadingDialog() {
		// A dialog is created only when none is showing, so a chain of redirects firing several
		// page starts does not stack dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}
    private void initWebView() {
		webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setDisplayZoomControls(false);
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap arg2) {
				super.onPageStarted(view, url, arg2);
				showLoadingDialog();
				// The fallback fires 10,000 ms later in case progress never reports 100.
				handler.postDelayed(dismissTask, 10000);
				currentUrl = url;
				if (currentUrl.equals(homeUrl)) {
					webSettings.setSupportZoom(false);
					webSettings.setBuiltInZoomControls(false);
				} else {
					webSettings.setSupportZoom(true);
					webSettings.setBuiltInZoomControls(true);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true below means the WebView never navigates by itself, so every link
				// goes through this branch.
				if (isHomeHost(url)) {
					view.loadUrl(url);
				} else {
					try {
						// An off-host URL is handed to whatever app handles ACTION_VIEW. If no app
						// handles it, the URL is only logged.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						MessageUtil.logTagged("ff", url);
					}
				}
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (newProgress == 100) {
					MessageUtil.logTagged("ff", "我是加载完毕消失的");
					loadingDialog.dismiss();
				}
			}
		});
		webView.loadUrl(homeUrl);
		webView.addJavascriptInterface(new JavaScriptMethod(this), "ceb");
	}
    private boolean isHomeHost(String url) {
		String host = Uri.parse(url).getHost();
		// A URL without a host, such as a mailto: link, gives null here and is treated as
		// off-host. The host comparison ignores case.
		return host != null && host.equalsIgnoreCase(Uri.parse(homeUrl).getHost());
	}
    Handler handler=new Handler();
	Runnable dismissTask = new Runnable() {																							

		@Override
		public void run() {
			loadingDialog.dismiss();
			MessageUtil.logTagged("ff", "我是到时间消失的");
			handler.removeCallbacks(this);
		}
	};
												
	@Override
	public void onLeftIconClick() {

		super.onLeftIconClick();
		this.onBackPressed();

	}
	Dialog loadingDialog;
	
	@Override
	public void onBackPressed() {
		
		// Steps back in web history only while the current URL differs from home and history
		// exists. Otherwise the activity closes.
		if (AppUtils.isDifferent(currentUrl, homeUrl) && webView.canGoBack()) {
			
			webView.goBack();
		} else {
			
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_more_service);
		// Must exist before initWebView, because the first page start calls showLoadingDialog,
		// which uses it.
		dialogFactory=new DialogFactory(this);
		initViews();
		initWebView();

	}

	@Override
	protected void onDestroy() {
		// Drops a pending timeout so it cannot run after the activity is gone.
		handler.removeCallbacks(dismissTask);
		webSettings.setBuiltInZoomControls(true);
		super.onDestroy();
	}

}
