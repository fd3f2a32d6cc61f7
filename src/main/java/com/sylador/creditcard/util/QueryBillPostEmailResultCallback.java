/*
 * Routes a bill-email query result: success passes the response to QueryBillPostEmailActivity,
 * failure shows the server's return message. Either way the dispatcher's dismissAndFinish runs
 * last, with the stored flag and dialog.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.os.Bundle;

import com.sylador.creditcard.activity.electronicbillingaddress.QueryBillPostEmailActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class QueryBillPostEmailResultCallback implements ResponseCallback {
	private final boolean closeDialog;
	private final Dialog dialog;

	final MainClickDispatch dispatcher;
	
	QueryBillPostEmailResultCallback(MainClickDispatch dispatcher,
			boolean closeDialog, Dialog dialog) {
		this.dispatcher = dispatcher;
		this.closeDialog = closeDialog;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		Bundle bundle = new Bundle();
		// The response goes in under the key "resp", the same key the other callbacks in this
		// package use for their responses.
		bundle.putSerializable("resp",resp);
    	QueryBillPostEmailActivity.start(dispatcher.context,bundle);
		dispatcher.dismissAndFinish(closeDialog, dialog, true);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		dispatcher.showMessageDialog("提示", resp.getHead().getReturnMsg());
		dispatcher.dismissAndFinish(closeDialog, dialog, false);
	}

}
