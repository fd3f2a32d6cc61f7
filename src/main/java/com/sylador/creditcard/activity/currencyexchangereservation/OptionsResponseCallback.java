package com.sylador.creditcard.activity.currencyexchangereservation;

import com.sylador.creditcard.response.RawMapResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

/**
 * Fills the reservation form with the bank's choices, or shows why they could not be had.
 */
class OptionsResponseCallback implements ResponseCallback {

	final CurrencyExchangeReservationActivity activity;

	OptionsResponseCallback(CurrencyExchangeReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		activity.showOptions((RawMapResponse) resp);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		MessageUtil.showToast(activity, resp.getHead().getReturnMsg());
	}
}
