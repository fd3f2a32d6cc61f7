/*
 * Native methods that pages in both WebView screens reach through the "ceb" bridge. startDial
 * opens the dialer with a given number. startInsurance moves to the main thread, shows a loading
 * dialog and sends an asynchronous insurance list request, whose result arrives in
 * InsuranceResultListener. The dialogs sit in package-private fields so the listener classes can
 * close them.
 */
package com.sylador.creditcard.activity.agreements;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.sylador.creditcard.request.InsuranceListRequest;
import com.sylador.creditcard.util.DialogFactory;

public class JavaScriptMethod
{

	public JavaScriptMethod(Activity activity)
	{
		loadingDialog = null;
		// One dismiss listener is created here and reused by every message dialog.
		dismissClickListener = new InsuranceDismissListener(this);
		this.activity = activity;
		dialogHelper = new DialogFactory(activity);
	}

	/** 请求投保类型 */
	private void requestInsurance()
	{
		showLoadingDialog();
		new InsuranceListRequest().sendAsync(activity, new InsuranceResultListener(this));
	}

	/** 弹出错误框 */
	final void showInsuranceDialog(String p_title, String p_message)
	{
		// Relies on requestInsurance having created loadingDialog before a failure comes back.
		loadingDialog.dismiss();
		insuranceDialog = dialogHelper.createConfirmDialog(2, true, p_title, p_message,
				dismissClickListener);
		insuranceDialog.show();
	}

	/** 弹出等待框 */
	private void showLoadingDialog()
	{
		if (loadingDialog == null || !loadingDialog.isShowing())
		{
			loadingDialog = dialogHelper.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	/**
	 * 
	 * Description: js调用Native,拨打电话
	 * @param p_phoneNumber 电话号码<br>   
	 */
	@JavascriptInterface
	public void startDial(String p_phoneNumber)
	{
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder())
				.append("tel://")
				.append(p_phoneNumber)
				.toString()));
		activity.startActivity(intent);
	}

	/**
	 * 
	 * Description: 跳转到查询保险
	 */
	@JavascriptInterface
	public void startInsurance()
	{
		// JavaScript calls arrive on the WebView's bridge thread; dialogs and the request need
		// the main thread.
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				requestInsurance();
			}
		});
	}

	public static final String INTENT_KEY = "key";
	Activity activity;
	private DialogFactory dialogHelper;
	Dialog loadingDialog;
	Dialog insuranceDialog;
	private View.OnClickListener dismissClickListener;
}
