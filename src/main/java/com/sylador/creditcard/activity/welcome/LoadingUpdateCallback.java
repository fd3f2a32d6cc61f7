/*
 * Handles the version info reply on the loading screen. It passes the download URL, force flag,
 * update message and file name to checkVersion on an UpdateUtil built with the activity's
 * serviceCallback. A failed request shows the network failure dialog.
 */
package com.sylador.creditcard.activity.welcome;

import com.sylador.creditcard.response.VersionUpdateInfoResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.UpdateUtil;

class LoadingUpdateCallback implements ResponseCallback {
	
	final LoadingActivity activity;
	
	LoadingUpdateCallback(LoadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		VersionUpdateInfoResponse infoResponse = (VersionUpdateInfoResponse) response;
		
		// 检查更新
		UpdateUtil updateUtil = new UpdateUtil(activity, activity.serviceCallback);
		updateUtil.checkVersion(
				infoResponse.getDownUrl(),
				infoResponse.getForce(),
				infoResponse.getUpdateMsg(),
				infoResponse.getFileName()
		);
	}
	
	@Override
	public void onFailure(BaseResponse response) {
		activity.showMessageDialog("提示", "网络连接失败，请稍后重试！");
	}

}
