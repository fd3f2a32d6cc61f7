/*
 * Final step of the loading flow. On a successful side page reply it opens the home activity,
 * passing the reply as sidePage, the loading activity's homeData as mainPage and the loading
 * intent's "data" bundle unchanged. A failure shows the network failure dialog instead.
 */
package com.sylador.creditcard.activity.welcome;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class LoadingNavigateCallback implements ResponseCallback {

	final LoadingConfigCallback parentListener;

	LoadingNavigateCallback(LoadingConfigCallback parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		Intent intent = new Intent(parentListener.activity, HomeAcitvity.class);
		Bundle bundle = parentListener.activity.getIntent().getBundleExtra("data");
		intent.putExtra("sidePage", response);
		intent.putExtra("mainPage", parentListener.activity.homeData);
		intent.putExtra("data", bundle);
		parentListener.activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		parentListener.activity.showMessageDialog("提示", "网络连接失败，请稍后重试！");
	}

}
