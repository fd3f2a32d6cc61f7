/*
 * Handles the response that opens DiyGalleryActivity. On success it passes the response and the
 * MapResult given at construction in a Bundle under "resp" and "bUtil". On failure it shows the
 * response head's return message in an alert.
 */
package com.sylador.creditcard.util;

import android.os.Bundle;

import com.sylador.creditcard.activity.diy.home.DiyGalleryActivity;
import com.sylador.creditcard.model.MapResult;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class DiyGalleryResponseListener implements ResponseCallback {

	final MainClickDispatch dispatcher;

	private final MapResult utilBean;

	DiyGalleryResponseListener(MainClickDispatch dispatcher, MapResult utilBean) {
		this.dispatcher = dispatcher;
		this.utilBean = utilBean;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		// The dispatcher's loading dialog is dismissed first in both outcomes, before the gallery
		// or the alert appears.
		dispatcher.loadingDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putSerializable("resp", resp);
		bundle.putSerializable("bUtil", utilBean);
		DiyGalleryActivity.launch(dispatcher.context, bundle);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		dispatcher.loadingDialog.dismiss();
		dispatcher.showAlertDialog("提示", resp.getHead().getReturnMsg());
	}
}
