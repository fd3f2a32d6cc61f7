/*
 * Shows an HTML introduction page inside a WebView, under a title bar whose left icon steps back
 * through the page history and whose action button returns to HomeAcitvity. onCreate must run
 * initTitleBar before initViews, because initTitleBar reads the "htmlName" extra that initViews
 * appends to the loaded address. IntroWebViewClient and IntroWebChromeClient share this activity's
 * package-private fields (handler, hideLoadingTask, loadingDialog, webSettings, currentUrl,
 * homeUrl). They use them to show a loading dialog on each page start and hide it at full progress
 * or after a timeout.
 */
package com.sylador.creditcard.activity.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;

/**
 * 查看各个简介的Activity
 */
public class ClientIntroductionActivity extends BaseActivity {
	private WebView webView;
	WebSettings webSettings;
	Handler handler = new Handler();
	/**
	 * IntroWebViewClient and DismissLoadingTask post and remove this same Runnable instance.
	 * removeCallbacks matches by instance, so swapping in a new object would leave earlier posts
	 * pending.
	 */
	Runnable hideLoadingTask = new DismissLoadingTask(this);
	Dialog loadingDialog;
	/**
	 * IntroWebViewClient compares this with homeUrl on each page start to switch zoom on or off
	 * for that page.
	 */
	String currentUrl;
	String homeUrl;
	private String htmlName;
	private DialogFactory dialogFactory;

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		webView = (WebView) findViewById(R.id.introduce_webView);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setAppCacheEnabled(false);
		webSettings.setDatabaseEnabled(false);
		// 用户将不能使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 用户不能使用缩放控制，但不能取消缩放功能
		if(android.os.Build.VERSION.SDK_INT >= 11)
		webSettings.setDisplayZoomControls(false);
		// 在当前WebView中加载url，而不调用外部浏览器
		webView.setWebViewClient(new IntroWebViewClient(this));
		// WebChromeClient能够截取事件比如用来进度条等
		webView.setWebChromeClient(new IntroWebChromeClient(this));
		// htmlName was read by initTitleBar before this call. If the extra is absent, Java string
		// concatenation inserts the text "null".
		webView.loadUrl("http://creditcard.example:8080/portal/test_a?flag="+htmlName);
	}

	private void initTitleBar() {
		this.dialogFactory = new DialogFactory(this);

		this.showStatusMessage(31, "关于");
		this.showLeftIcon(12);
		this.showActionButton(21);
		
		Intent intent = this.getIntent();
		this.htmlName = intent.getStringExtra("htmlName");
	}

	final void showLoadingDialog() {
		// A new dialog is built only when there is none or the previous one is hidden, so several
		// page starts during one load do not stack dialogs.
		if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
			this.loadingDialog = this.dialogFactory.createSimpleDialog(4, true, null);
			this.loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		this.onBackPressed();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		// Back first walks the WebView's own history and leaves the activity only when there is no
		// earlier page. onLeftIconClick also comes through here.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.intr_client_detail);
		this.initTitleBar();
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Cancels the pending timeout so DismissLoadingTask does not run after the activity is
		// gone.
		handler.removeCallbacks(hideLoadingTask);
		super.onDestroy();
	}

}
