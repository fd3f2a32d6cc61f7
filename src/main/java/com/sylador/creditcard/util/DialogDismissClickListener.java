/*
 * Click handler that dismisses the dispatcher's confirm dialog. When finishOnFail is false and the
 * dispatcher's context is a LoginActivity, it also finishes that activity; in every other case the
 * screen stays open.
 */
package com.sylador.creditcard.util;

import android.app.Activity;
import android.view.View;

import com.sylador.creditcard.activity.account.LoginActivity;

class DialogDismissClickListener implements View.OnClickListener {

	final MainClickDispatch dispatcher;

	DialogDismissClickListener(MainClickDispatch dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public synchronized void onClick(View v) {
		dispatcher.confirmDialog.dismiss();
		if (!dispatcher.finishOnFail && dispatcher.context instanceof LoginActivity) {
			Activity activity = (Activity) dispatcher.context;
			activity.finish();
		}
	}
}
