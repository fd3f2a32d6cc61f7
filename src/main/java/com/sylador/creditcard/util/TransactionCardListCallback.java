/*
 * Opens the transaction query card list once the card request succeeds. Unlike the intent-based
 * callbacks, it puts the response into a Bundle as a Serializable under "resp" and lets the
 * activity's static launch method start the screen. Failure shows the head's return message. Both
 * paths then call dismissAndFinish with the stored flag and dialog, plus the outcome.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.os.Bundle;

import com.sylador.creditcard.activity.transaction.Transaction_card_listActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * 交易查询可用信用卡列表回调.
 */
class TransactionCardListCallback implements ResponseCallback {
	final MainClickDispatch dispatcher;
	private final boolean closeOnFinish;
	private final Dialog dialog;

	TransactionCardListCallback(MainClickDispatch dispatch,
			boolean closeOnFinish, Dialog dialog) {
		this.dispatcher = dispatch;
		this.closeOnFinish = closeOnFinish;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		// The response travels as a Serializable in the bundle, so everything it holds must
		// serialize as well.
		Bundle bundle = new Bundle();
		bundle.putSerializable("resp", response);
		// Starting the screen is left to the activity's own launcher, which receives the
		// dispatcher's context.
		Transaction_card_listActivity.launch(dispatcher.context, bundle);
		dispatcher.dismissAndFinish(closeOnFinish, dialog,
				true);
	}

	@Override
	public void onFailure(BaseResponse response) {
		// Failure reads the message from the response head, so that head must be present.
		dispatcher.showMessageDialog("提示", response
				.getHead().getReturnMsg());
		dispatcher.dismissAndFinish(closeOnFinish, dialog,
				false);
	}
}
