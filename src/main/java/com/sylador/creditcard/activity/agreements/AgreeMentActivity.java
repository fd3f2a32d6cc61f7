/*
 * Shows a web page chosen by a "flag" string, with a screen title picked from that flag or from a
 * "titleNameFlag" override. onCreate reads both values from the "data" bundle that start stores.
 * initViews then sets the title and configureWebView sets up and loads the WebView. The web
 * client, chrome client and DismissLoadingTask reach into the package-private loadingDialog,
 * handler and dismissTask fields. A page start shows the dialog and schedules the timeout; full
 * progress or the timeout closes it.
 */
package com.sylador.creditcard.activity.agreements;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;

public class AgreeMentActivity extends BaseActivity
{

	/**
	 * Both are built at construction, before onCreate, so the web client can post the timeout from
	 * the very first page start.
	 */
	public AgreeMentActivity()
	{
		handler = new Handler();
		dismissTask = new DismissLoadingTask(this);
	}

	public static void start(Context p_context, Bundle p_bundle)
	{
		Intent intent = new Intent(p_context, AgreeMentActivity.class);
		intent.putExtra("data", p_bundle);
		p_context.startActivity(intent);
	}

	/**
	 * 
	 * Description:初始化控件   <br>
	 */
	private void initViews()
	{
		super.showLeftIcon(12);
		super.hideActionButtons();

		// equals is called on the literals, so a null flag matches nothing and falls to the final
		// branch, the insurance-service title. For example, flag "card_rules" with no
		// titleNameFlag gives the card-rules title.
		if (titleFlag == null || "".equals(titleFlag))
		{
			// 信用卡申请须知
			if ("onlineapply_notice".equals(flag))
			{
				super.showStatusMessage(31, "信用卡申请须知");
			}
			else if ("card_rules".equals(flag))
			{
				// 信用卡章程
				super.showStatusMessage(31, "信用卡章程");
			}
			else if ("card_agree".equals(flag))
			{
				// 信用卡领用合约
				super.showStatusMessage(31, "信用卡领用合约");
			}
			else if ("picupload_notice".equals(flag))
			{
				// 图片上传须知
				super.showStatusMessage(31, "图片上传须知");
			}
			else if ("instal_info".equals(flag))
			{
				// 业务协议
				super.showStatusMessage(31, "业务协议");
			}
			else if ("Transaction_info".equals(flag))
			{
				// 交易分期申请
				super.showStatusMessage(31, "交易分期申请");
			}
			else if ("credit_card_bill_post_service".equals(flag))
			{
				// 电子账单服务协议
				super.showStatusMessageSized(31, "信用卡电子账单服务协议", 20.0F);
			}
			else if ("Rebate_CountryList".equals(flag))
			{
				//境外消费退税
				super.showStatusMessage(31, "退税攻略");
			}
			else if ("Rebate_ProceduresDetailed".equals(flag))
			{
				//境外消费退税
				super.showStatusMessage(31, "退税流程");
			}
			else if ("Rebate_TravelMustSee".equals(flag))
			{
				//境外消费退税
				super.showStatusMessage(31, "行前必读");
			}
			else if ("Rebate_ServiceMustKnow".equals(flag))
			{
				//境外消费退税
				super.showStatusMessage(31, "退税服务须知");
			}
			else if ("reminder".equals(flag)){//温馨提示
				super.showStatusMessage(31, "温馨提示");
			}
			else
			{
				//保险投保
				super.showStatusMessage(31, "保险服务");
			}
		}

		else
		{
			// With a non-empty titleFlag, only "SuperRepaymentConfirmActivity" sets a title; any
			// other value leaves the title unset.
			if ("SuperRepaymentConfirmActivity".equals(titleFlag))
			{
				//超级还款
				super.showStatusMessage(31, "超级还款");
			}
		}

		webView = (WebView) findViewById(R.id.agree_WebView);
	}

	/**
	 * 
	 * Description:配置WebView   <br>
	 */
	private void configureWebView()
	{
		WebSettings s_webSet = webView.getSettings();
		s_webSet.setJavaScriptEnabled(true);
		s_webSet.setLoadsImagesAutomatically(true);
		//Rebate_CountryList:境外消费退税支持的国家和地区不支持页面缩放
		if("Rebate_CountryList".equals(flag)){
			s_webSet.setSupportZoom(false);
		}else{
			s_webSet.setSupportZoom(true);
		}
		s_webSet.setBuiltInZoomControls(true);
		s_webSet.setAppCacheEnabled(true);
		s_webSet.setDatabaseEnabled(true);
		// setDisplayZoomControls exists from API level 11. Pinch zoom still works, but the
		// on-screen zoom buttons are hidden.
		if (android.os.Build.VERSION.SDK_INT >= 11)
			s_webSet.setDisplayZoomControls(false);

		webView.setWebViewClient(new AgreeMentWebViewClient(this));
		webView.setWebChromeClient(new AgreeMentChromeClient(this));

		webView.loadUrl("http://portal.example:8080/app/test_a?flag=" + flag);

		webView.addJavascriptInterface(new JavaScriptMethod(this), "ceb");
	}

	/** 弹出等待框 */
	final void showLoadingDialog()
	{
		// A new dialog is made only when none exists or the last one is no longer showing, so
		// redirects during one load don't stack dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing())
		{
			loadingDialog = dialogHelper.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick()
	{
		if (webView.canGoBack())
		{
			webView.goBack();
			return;
		}
		else
		{
			finish();
			return;
		}
	}

	@Override
	public void onBackPressed()
	{
		onLeftIconClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.agree_me_ment);
		dialogHelper = new DialogFactory(this);
		// Both values must be read before initViews and configureWebView, which branch on them.
		flag = getIntent().getBundleExtra("data").getString("flag");
		titleFlag = getIntent().getBundleExtra("data").getString(
				"titleNameFlag");

		initViews();
		configureWebView();
	}

	@Override
	protected void onDestroy()
	{
		// Drops a pending timeout so it cannot fire after the activity is gone.
		handler.removeCallbacks(dismissTask);
		super.onDestroy();
	}

	private WebView webView;
	private String flag;
	private String titleFlag;
	private DialogFactory dialogHelper;
	/**
	 * Package-private so the clients and the timeout task in this package can use them.
	 */
	Dialog loadingDialog;
	Handler handler;
	Runnable dismissTask;
}
