/*
 * Handles the response for the bill-day request. On success it starts UpBillDayListActivity from
 * the dispatcher's context with the response as the "resp" extra. On failure it alerts the
 * server's return message. Either way it finishes with dismissAndFinish on the dispatcher, passing
 * its stored flag, its dialog, and whether the call succeeded.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.content.Intent;

import com.sylador.creditcard.activity.financial.UpBillDayListActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class UpBillDayResponseListener implements ResponseCallback {

	final MainClickDispatch dispatcher;

	private final boolean dismissOnFinish;

	private final Dialog dialog;

	UpBillDayResponseListener(MainClickDispatch dispatcher, boolean dismissOnFinish, Dialog dialog) {
		this.dispatcher = dispatcher;
		this.dismissOnFinish = dismissOnFinish;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		Intent intent = new Intent(dispatcher.context, UpBillDayListActivity.class);
		intent.putExtra("resp", resp);
		dispatcher.context.startActivity(intent);
		dispatcher.dismissAndFinish(dismissOnFinish, dialog, true);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		dispatcher.showAlertDialog("提示", resp.getHead().getReturnMsg());
		dispatcher.dismissAndFinish(dismissOnFinish, dialog, false);
	}
}
