package com.sylador.creditcard.activity.currencyexchangereservation;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * On success, passes the bank's booking to CurrencyExchangeReservationSuccessActivity. On
 * failure, shows the message from the response head.
 */
class ReservationResponseCallback implements ResponseCallback {

	final CurrencyExchangeReservationInfoActivity activity;

	ReservationResponseCallback(CurrencyExchangeReservationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		Intent intent = new Intent(activity, CurrencyExchangeReservationSuccessActivity.class);
		intent.putExtra("resp", resp);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		activity.showMessage("提示", resp.getHead().getReturnMsg());
	}
}
