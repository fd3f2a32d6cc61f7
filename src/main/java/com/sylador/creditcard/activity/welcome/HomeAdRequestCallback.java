/*
 * Handles the ad detail reply after a home banner tap. The tapped banner's own data map, kept from
 * the click, decides where to go. Type "redirect" opens the web screen with the banner URL and
 * name; any other type opens the native ad screen with the full response. Both success and failure
 * close the loading dialog that the click listener opened.
 */
package com.sylador.creditcard.activity.welcome;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.response.MapSerialResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

class HomeAdRequestCallback implements ResponseCallback {

	final HomeItemClickListener parentListener;

	/**
	 * The adapter item for the tapped banner. Its AD_TYPE, URL and AD_NAME values are read from
	 * this map, not from the server response.
	 */
	private final Map<String, Object> adData;

	HomeAdRequestCallback(HomeItemClickListener parentListener, Map<String, Object> adData) {
		this.parentListener = parentListener;
		this.adData = adData;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		parentListener.activity.loadingDialog.dismiss();
		MapSerialResponse mapResponse = (MapSerialResponse) response;
		Map<String, Object> map_adinfo = mapResponse.getMap();
		MessageUtil.logTagged("ff", "map_adinfo" + map_adinfo);
		MessageUtil.logTagged("ff", "map" + adData.toString());
		//如果是跳转到H5的,则链接转换后,然后跳转webview加载界面
		if ("redirect".equals(adData.get("AD_TYPE").toString().trim())) {
			//针对特殊字符进行转换处理
			String url = adData.get("URL").toString().replaceAll("%26", "&");
			MessageUtil.logTagged("uu", "---->" + adData.get("URL").toString());
			MessageUtil.logTagged("uu", "-url>" + url);
			Intent intent = new Intent(parentListener.activity,
					AdInfo_WebActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			bundle.putString("title_name", adData.get("AD_NAME").toString());
			intent.putExtras(bundle);
			parentListener.activity.startActivity(intent);
		} else {
			// 以下为非H5的页面
			Intent intent = new Intent(parentListener.activity,
					AdInfoActivity.class);
			intent.putExtra("ad_info", mapResponse);
			intent.putExtra("key", "0");
			// The type is trimmed before it is passed, the same way it is trimmed in the redirect
			// check above.
			intent.putExtra("idtype", adData.get("AD_TYPE").toString().trim());
			intent.putExtra("advHeight", parentListener.activity.scrollOffset);
			intent.putExtra("advWidth", parentListener.activity.scrollMode);
			parentListener.activity.startActivity(intent);
		}
		
	}

	@Override
	public void onFailure(BaseResponse response) {
		parentListener.activity.loadingDialog.dismiss();
		parentListener.activity.showPromptDialog("提示", response.getHead().getReturnMsg());
	}

}
