/*
 * Hands the header list of a successful HeaderListResponse to the dispatcher's submitHeaders; on
 * failure it shows the return message in an alert.
 */
package com.sylador.creditcard.util;

import com.sylador.creditcard.response.HeaderListResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

import java.util.List;
import java.util.Map;

class ListResponseListener implements ResponseCallback {

	final MainClickDispatch dispatcher;

	ListResponseListener(MainClickDispatch dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		// The cast means a response of any other type throws ClassCastException here.
		List<Map> header = ((HeaderListResponse) resp).getHeader();
		dispatcher.submitHeaders(header);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		dispatcher.showAlertDialog("提示", resp.getHead().getReturnMsg());
	}
}
