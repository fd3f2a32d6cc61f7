/*
 * Handles the response for the financial-service request. On success it opens
 * FinancilaServiceActivity with the response and an int finType of 0. On failure it shows the
 * server's return message in an alert. Both paths then call the dispatcher's dismissAndFinish with
 * this listener's flag and dialog, passing true for success and false for failure.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.os.Bundle;

import com.sylador.creditcard.activity.financial.FinancilaServiceActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class FinancialServiceResponseListener implements ResponseCallback {

	final MainClickDispatch dispatcher;

	private final boolean dismissOnFinish;

	private final Dialog dialog;

	FinancialServiceResponseListener(MainClickDispatch dispatcher, boolean dismissOnFinish, Dialog dialog) {
		this.dispatcher = dispatcher;
		this.dismissOnFinish = dismissOnFinish;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("resp", resp);
		bundle.putInt("finType", 0);
		FinancilaServiceActivity.start(dispatcher.context, bundle);
		dispatcher.dismissAndFinish(dismissOnFinish, dialog, true);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		dispatcher.showAlertDialog("提示", resp.getHead().getReturnMsg());
		dispatcher.dismissAndFinish(dismissOnFinish, dialog, false);
	}
}
