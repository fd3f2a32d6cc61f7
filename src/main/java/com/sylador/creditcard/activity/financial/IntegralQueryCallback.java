/*
 * On success it closes the loading dialog and opens QueryCreditPointDetailListActivity, passing
 * tag "10", the response, and the start and end dates. On failure it shows the server's return
 * message.
 */
package com.sylador.creditcard.activity.financial;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class IntegralQueryCallback implements ResponseCallback {

	final IntegralQueryActivity activity;

	IntegralQueryCallback(IntegralQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();

		Intent pointList = new Intent(activity,
				QueryCreditPointDetailListActivity.class);
		pointList.putExtra("tag", "10");
		pointList.putExtra("resp", response);
		// Both dates are taken from the text the two date views show at the moment of success,
		// under the keys "startData" and "endData".
		pointList.putExtra("startData", activity.startDateView.getText().toString());
		pointList.putExtra("endData", activity.endDateView.getText().toString());
		activity.startActivity(pointList);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());
	}

}
