/*
 * Click listener that closes ToAboutClientPageActivity's current message dialog; showMessageDialog
 * attaches it to each message dialog it builds.
 */
package com.sylador.creditcard.activity.account;

import android.view.View;

/**
 * 点击dismiss dialog的监听
 */
class DismissDialogListener implements View.OnClickListener {
	final ToAboutClientPageActivity activity;

	DismissDialogListener(ToAboutClientPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}
}
