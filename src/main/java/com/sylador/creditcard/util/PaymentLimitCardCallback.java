/*
 * Handles the reply to the payment-limit card list request. On success it opens the payment-limit
 * card list screen with the whole response attached as the "resp" extra. On failure it shows the
 * server's return message in a "提示" dialog. Both branches then hand the dialog and the finish flag
 * back to the dispatcher, passing true on success and false on failure.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.content.Intent;

import com.sylador.creditcard.activity.tradinglimitset.PaymentLimitCardListActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class PaymentLimitCardCallback implements ResponseCallback {
	/**
	 * Supplies the context used to start the next screen and the dialog helpers both branches
	 * call.
	 */
	final MainClickDispatch dispatcher;
	private final boolean closeOnFinish;
	private final Dialog dialog;

	PaymentLimitCardCallback(MainClickDispatch dispatch, boolean closeOnFinish,
			Dialog dialog) {
		this.dispatcher = dispatch;
		this.closeOnFinish = closeOnFinish;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		Intent intent = new Intent(dispatcher.context,
				PaymentLimitCardListActivity.class);
		// The response is stored whole, so the list screen gets the same object the request
		// produced.
		intent.putExtra("resp", response);
		dispatcher.context.startActivity(intent);
		// The next screen is started before the dialog is dismissed, and true marks the request as
		// successful.
		dispatcher.dismissAndFinish(closeOnFinish, dialog,
				true);
	}

	@Override
	public void onFailure(BaseResponse response) {
		// This expects the failure response to carry a head: a null head throws here, before the
		// dialog is dismissed.
		dispatcher.showMessageDialog("提示", response
				.getHead().getReturnMsg());
		dispatcher.dismissAndFinish(closeOnFinish, dialog,
				false);
	}
}
