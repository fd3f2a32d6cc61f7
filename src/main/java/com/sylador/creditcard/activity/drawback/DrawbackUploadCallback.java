/*
 * Handles the reply to the drawback upload: success closes the activity's loading dialog and opens
 * the card list screen, and failure shows the server's return message.
 */
package com.sylador.creditcard.activity.drawback;

import android.content.Intent;

import com.sylador.creditcard.model.RecordList;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class DrawbackUploadCallback implements ResponseCallback {
	
	final DrawbackUploadActivity activity;
	
	DrawbackUploadCallback(DrawbackUploadActivity acty) {
		activity=acty;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();

		Intent intent = new Intent(activity,
				DrawbackCardListActivity.class);
		RecordList affixs = new RecordList();
		// The attachment list is wrapped in a RecordList so it travels as one extra, keyed affixs,
		// next to the response under resp.
		affixs.setRecords(activity.affixItems);
		intent.putExtra("affixs", affixs);
		intent.putExtra("resp", response);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showResultDialog("提示", response.getHead().getReturnMsg());
	}
}
