/*
 * Click listener that closes AboutCardMsgActivity's message dialog, reading the field at click
 * time.
 */
package com.sylador.creditcard.activity.financial;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final AboutCardMsgActivity activity;

	DismissClickListener(AboutCardMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}

}
