/*
 * Handles the detail query response for the record card list. Each path writes a tagged debug log
 * line and dismisses the loading dialog. Success opens DrawbackRecordInfoActivity with the
 * response under resp. Failure shows the head's return message.
 */
package com.sylador.creditcard.activity.drawback;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

class DrawbackRecordCallback implements ResponseCallback {
	final DrawbackRecordCardListActivity activity;

	DrawbackRecordCallback(DrawbackRecordCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		MessageUtil.logTagged("ff", "cheng............");
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, DrawbackRecordInfoActivity.class);
		intent.putExtra("resp", response);
		// The info screen must read the response back using the same resp key.
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		MessageUtil.logTagged("ff", "shibaile............");
		activity.loadingDialog.dismiss();
		activity.showResultDialog("提示", response.getHead().getReturnMsg());
	}
}
