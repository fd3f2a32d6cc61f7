/*
 * Closes the loading screen's message dialog and then finishes the loading activity, so dismissing
 * the error also leaves the screen.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;

class LoadingDialogCloseListener implements View.OnClickListener {

	final LoadingActivity activity;
	
	LoadingDialogCloseListener(LoadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 消灭弹窗，关闭Activity
		activity.messageDialog.dismiss();
		activity.finish();
	}

}
