/*
 * Hosts a WebView that opens a fixed start URL, with back and home buttons. The activity shares
 * state with its helper classes: PageLoadClient writes currentUrl, calls showLoadingDialog and
 * posts timeoutTask on handler, while ProgressClient and TimeoutDismissTask both dismiss
 * loadingDialog. onCreate must set the layout and dialogFactory before initWebView, because
 * loading begins there and the first page start already needs the factory.
 */
package com.sylador.creditcard.test;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

public class TestActivity extends BaseActivity implements View.OnClickListener {
	private WebView webView;
	private ImageView backImage;
	private DialogFactory dialogFactory;
	private Button backButton;
	private Button homeButton;
	private String startUrl="http://shop.example/APPView/";
	/**
	 * webView加载完毕，百分百消失
	 */
    Dialog loadingDialog;
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.back);
		backButton = (Button) findViewById(R.id.wvc_btn_back);
		homeButton = (Button) findViewById(R.id.wvc_btn_home);
		webView = (WebView) findViewById(R.id.wvc_webview);
		backImage.setOnClickListener(this);
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
	}
	/**
	 * Package-visible so the web clients and the timeout task can post and remove timeoutTask on
	 * the same handler.
	 */
	Handler handler=new Handler();
	String currentUrl;
	Runnable timeoutTask=new TimeoutDismissTask(this);
	private void initWebView() {
		final WebSettings webSettings = webView.getSettings();
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		// setDisplayZoomControls exists only from API level 11, so older devices keep their
		// default zoom controls.
		if (Build.VERSION.SDK_INT >= 11) {
			webSettings.setDisplayZoomControls(false);
		}
		// Both clients are set before loadUrl so that the first page start and its progress reach
		// them.
		webView.setWebViewClient(new PageLoadClient(this));
        webView.setWebChromeClient(new ProgressClient(this));
		webView.loadUrl(startUrl);
	}

	final void showLoadingDialog() {
		// A dialog that is still showing is reused, so several page starts in a row, such as
		// redirects, open one dialog rather than a stack.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		MessageUtil.logTagged("ff", "curUrl--->"+currentUrl);
		MessageUtil.logTagged("ff", "web_url--->"+startUrl);
		// Steps back through the WebView history first; the activity only finishes when there is
		// no earlier page.
		if (!webView.canGoBack()) {
			finish();
		} else {
			webView.goBack();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			// Unlike the back button, the image never finishes the activity; on the first page it
			// does nothing.
			if (webView.canGoBack()) {
				webView.goBack();
			}
			break;
		case R.id.wvc_btn_back:
			onBackPressed();
			break;
		case R.id.wvc_btn_home:
			intent = new Intent(this, HomeAcitvity.class);
			// CLEAR_TOP brings an existing HomeAcitvity to the front and closes the activities
			// above it in the task.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_content);
		dialogFactory=new DialogFactory(this);
		initViews();
		initWebView();
	}

}
