/*
 * Receives the result of a request made from the card list screen. Both paths first dismiss the
 * loading dialog. Success opens DrawbackInfoActivity with the whole response under the extra key
 * resp. Failure shows the head's return message in a result dialog.
 */
package com.sylador.creditcard.activity.drawback;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class DrawbackCardListCallback implements ResponseCallback {
	final DrawbackCardListActivity activity;

	DrawbackCardListCallback(DrawbackCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, DrawbackInfoActivity.class);
		// The receiving screen must read the response back with the same resp key.
		intent.putExtra("resp", response);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showResultDialog("提示", response.getHead().getReturnMsg());
	}
}
