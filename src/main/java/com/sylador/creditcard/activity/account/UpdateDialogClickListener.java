/*
 * Handles both buttons of ToAboutClientPageActivity's update dialog. One closes the dialog; the
 * other closes it and starts the update with the download URL and version name stored on the
 * activity.
 */
package com.sylador.creditcard.activity.account;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.UpdateUtil;

/**
 * 版本更新dialog点击监听器
 */
class UpdateDialogClickListener implements View.OnClickListener {
	final ToAboutClientPageActivity activity;

	UpdateDialogClickListener(ToAboutClientPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// showConfirmDialog puts "取消" on the positive button and "更新" on the negative one.
		case R.id.message_positive:
			activity.confirmDialog.dismiss();
			break;
		case R.id.message_negative:
			if (activity.confirmDialog.isShowing() && activity.confirmDialog!=null) {
				activity.confirmDialog.dismiss();
			}

			// downloadUrl and versionName are set by VersionCheckCallback.onSuccess just before it
			// opens this dialog.
			UpdateUtil util = new UpdateUtil(activity, activity.downloadUrl, activity.versionName);
			util.startUpdate();
			break;
		}
	}
}
