package com.sylador.creditcard.activity.currencyexchangereservation;

import android.os.Bundle;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;

public class CurrencyExchangeReservationSuccessActivity extends BaseActivity {

	/**
	 * The listener holds this activity, so it must not outlive this instance.
	 */
	private SingleClickListener clickListener4 = new SuccessClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		inflateContent(R.layout.currencyexchange_resvation_success0);

	}

}
