/*
 * Handles the merchant reply before the payment plugin is started. It compares the server's client
 * signature with the signature of the installed plugin package. On a match it starts the plugin's
 * welcome screen for a result, passing the sign, mobile, merchant IDs and a production flag.
 * Otherwise it shows a confirm dialog asking the user to uninstall the plugin. Failures show the
 * server's return message.
 */
package com.sylador.creditcard.activity.welcome;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.response.MerchantResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;

class HomePayCallback implements ResponseCallback {

	final HomeAcitvity activity;
	
	HomePayCallback(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		MerchantResponse merchantResponse = (MerchantResponse) response;
		// 校验已安装插件的签名
		if (merchantResponse
				.getClientSign()
				.equals(AppUtils
						.getPackageSignature(activity,
								"com.chinaums.pppay"))) {
			Intent int_m = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("sign",
					merchantResponse.getSign());
			bundle.putString("mobile",
					merchantResponse.getMobile());
			bundle.putString("merchantId",
					merchantResponse.getMerchantId());
			bundle.putString("merchantUserId",
					merchantResponse
							.getMerchantUserId());
			bundle.putBoolean("isProductEnv", true);
			int_m.putExtras(bundle);
			// Request code 100 identifies the plugin's result when it returns to the home
			// activity.
			AppUtils.startComponentForResult(activity,
					"com.chinaums.pppay",
					"com.chinaums.pppay.WelcomeActivity",
					int_m, 100);
		} else {
			activity.showConfirmDialog("提示",
					"当前全民付插件存在风险，请到应用程序管理中卸载“全民付安全支付控件”并重新启动示例银行信用卡客户端");
		}

	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showPromptDialog("提示", response.getHead()
				.getReturnMsg());
	}

}
