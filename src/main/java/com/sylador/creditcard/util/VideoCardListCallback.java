/*
 * Routes the instalment video card list reply. A successful response is wrapped in a Bundle under
 * "resp" and passed to the video card list activity's launch method. A failed one has its head
 * message shown in a "提示" dialog. Each path finishes by passing the constructor's flag and dialog,
 * with the outcome, to the dispatcher.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.os.Bundle;

import com.sylador.creditcard.activity.instalment.VideoCardListActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class VideoCardListCallback implements ResponseCallback {
	final MainClickDispatch dispatcher;
	private final boolean closeOnFinish;
	private final Dialog dialog;

	VideoCardListCallback(MainClickDispatch dispatch, boolean closeOnFinish,
			Dialog dialog) {
		this.dispatcher = dispatch;
		this.closeOnFinish = closeOnFinish;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("resp", response);
		// The bundle is the only data handed over; the activity reads the response from it.
		VideoCardListActivity.launch(dispatcher.context, bundle);
		// Runs after launch, with true to report success.
		dispatcher.dismissAndFinish(closeOnFinish, dialog,
				true);
	}

	@Override
	public void onFailure(BaseResponse response) {
		dispatcher.showMessageDialog("提示", response
				.getHead().getReturnMsg());
		// Runs after the message dialog is shown, with false to report failure.
		dispatcher.dismissAndFinish(closeOnFinish, dialog,
				false);
	}
}
