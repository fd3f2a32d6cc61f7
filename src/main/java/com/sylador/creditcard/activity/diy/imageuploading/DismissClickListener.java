/*
 * Closes the touch editor's tip dialog when its confirm button is tapped, acting on whatever
 * dialog the activity last stored in tipDialog.
 */
package com.sylador.creditcard.activity.diy.imageuploading;

import android.view.View;

/**
 * 提示对话框确定按钮监听器，关闭提示框
 */
class DismissClickListener implements android.view.View.OnClickListener {
	final TouchImageViewActivity activity;

	DismissClickListener(TouchImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tipDialog.dismiss();
	}
}
