/*
 * Handles a response for the main drawback screen. Both paths dismiss the loading dialog. Success
 * opens DrawbackRecordCardListActivity with the response as the resp extra. Failure shows the
 * head's return message in a result dialog.
 */
package com.sylador.creditcard.activity.drawback;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class DrawbackMainCallback implements ResponseCallback {
	final DrawbackMainActivity activity;

	DrawbackMainCallback(DrawbackMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, DrawbackRecordCardListActivity.class);
		intent.putExtra("resp", response);
		// The record list screen has to read the response back from the same resp key.
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showResultDialog("提示", response.getHead().getReturnMsg());
	}
}
