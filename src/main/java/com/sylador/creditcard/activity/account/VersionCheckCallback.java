/*
 * Receives the result of the check started in ToAboutClientPageActivity.checkVersion. It copies
 * the response fields onto the activity and then picks which dialog to show.
 */
package com.sylador.creditcard.activity.account;

import com.sylador.creditcard.response.VersionUpdateResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * 版本检测后的回调
 */
class VersionCheckCallback implements ResponseCallback {
	final ToAboutClientPageActivity activity;

	VersionCheckCallback(ToAboutClientPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse r) {
		// checkVersion shows this dialog before sending the request, so it already exists when the
		// response arrives.
		this.activity.loadingDialog.dismiss();
		VersionUpdateResponse response = (VersionUpdateResponse) r;
		this.activity.updateFlag = response.getHasNewVersion();
		this.activity.versionCode = response.getLastVersion();
		this.activity.downloadUrl = response.getDownloadUrl();
		this.activity.updateMessage = response.getUpdateMsg();
		this.activity.extraInfo = response.getUpdateType();
		this.activity.versionName = response.getVersionValue();
		this.activity.noticeMessage = response.getMsg();
		
		// Only the exact string "1" offers an update. Any other value, such as "0" or null, shows
		// the message dialog with noticeMessage instead.
		if ("1".equals(this.activity.updateFlag)) {
			this.activity.showConfirmDialog("版本更新", this.activity.updateMessage);
		} else {
			this.activity.showMessageDialog("提示", this.activity.noticeMessage);
		}
	}

	@Override
	public void onFailure(BaseResponse r) {
		// showMessageDialog closes the loading dialog before showing the return message from the
		// response header.
		this.activity.showMessageDialog("提示", r.getHead().getReturnMsg());
	}
}
