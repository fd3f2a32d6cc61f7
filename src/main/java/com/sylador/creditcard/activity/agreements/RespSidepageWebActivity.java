/*
 * Opens a full URL, passed as the "flag" value in the "data" bundle, in a WebView with back and
 * home buttons. onCreate reads the URL, binds views and click listeners, then configures and loads
 * the WebView. RespWebViewClient and RespChromeClient share the package-private dialog, handler,
 * timeout task, error view and currentUrl fields. Each page start shows the dialog and schedules
 * RespTimeoutTask ten seconds out; full progress hides the error view and closes the dialog.
 */
package com.sylador.creditcard.activity.agreements;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

/**
 * 侧边栏WebView
 */
public class RespSidepageWebActivity extends BaseActivity implements View.OnClickListener
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.aty_web);
		dialogHelper = new DialogFactory(this);
		// Unlike the agreement screen, the "flag" value is used here as the complete URL to load.
		url = getIntent().getBundleExtra("data").getString("flag");
		MessageUtil.logTagged("ff", "-------------------" + url);
		initViews();
		configureWebView();
	}

	/**
	 * 
	 * Description:初始化控件   <br>   
	 */
	private void initViews()
	{
		backButton = (Button) findViewById(R.id.back_button);
		homeButton = (Button) findViewById(R.id.home_button);
		webView = (WebView) findViewById(R.id.sidepage_webView);
		errorView = (TextView)findViewById(R.id.textView1);
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
	}

	/**
	 * 
	 * Description: 配置WebView  <br>  
	 */
	private void configureWebView()
	{
		WebSettings s_webSet = webView.getSettings();
		s_webSet.setJavaScriptEnabled(true);
		s_webSet.setLoadsImagesAutomatically(true);
		s_webSet.setSupportZoom(true);
		s_webSet.setBuiltInZoomControls(true);
		s_webSet.setAppCacheEnabled(true);
		s_webSet.setDatabaseEnabled(true);
		if (android.os.Build.VERSION.SDK_INT >= 11)
			s_webSet.setDisplayZoomControls(false);

		webView.setWebViewClient(new RespWebViewClient(this));
		webView.setWebChromeClient(new RespChromeClient(this));

		webView.loadUrl(url);

		// This is the same "ceb" bridge as the agreement screen, so pages here can also dial and
		// request insurance.
		webView.addJavascriptInterface(new JavaScriptMethod(this), "ceb");
	}

	/** 弹出等待框 */
	final void showLoadingDialog()
	{
		if (loadingDialog == null || !loadingDialog.isShowing())
		{
			loadingDialog = dialogHelper.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onBackPressed()
	{
		MessageUtil.logTagged("ff", "curUrl--->"+currentUrl);
		MessageUtil.logTagged("ff", "web_url--->"+url);	
		// Steps back through WebView history first, and finishes only when there is no history
		// left.
		if(!webView.canGoBack())
		{
			finish();
		}
		else
		{
			webView.goBack();
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.back_button:
			onBackPressed();
			break;
		case R.id.home_button:
			Intent intent = new Intent(this, HomeAcitvity.class);
			// If the home activity is already in the task, CLEAR_TOP brings it back and closes
			// every activity above it, this one included.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy()
	{
		// Drops a pending timeout so it cannot fire after the activity is gone.
		handler.removeCallbacks(dismissTask);
		super.onDestroy();
	}

	public static void start(Context p_context, Bundle p_bundle)
	{
		Intent intent = new Intent(p_context, RespSidepageWebActivity.class);
		intent.putExtra("data", p_bundle);
		p_context.startActivity(intent);
	}

	//WebView初始化Url
	private String url;
	private DialogFactory dialogHelper;
	private WebView webView;
	private Button backButton;
	Dialog loadingDialog;
	private Button homeButton;
	/**
	 * This holds the last link URL seen by shouldOverrideUrlLoading and is only logged in
	 * onBackPressed.
	 */
	String currentUrl;
	TextView errorView;
	/**
	 * Field initializers run before onCreate, so the handler and timeout task exist before the
	 * first page starts.
	 */
	Handler handler = new Handler();
	Runnable dismissTask = new RespTimeoutTask(this);
}
