package com.sylador.creditcard.activity.currencyexchangereservation;

import android.os.Bundle;

import com.sylador.creditcard.system.BaseActivity;

public class CurrencyExchangeReservationInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout is referenced by its numeric resource id, so regenerated resource ids change
		// what is shown.
		inflateContent(2130903064);
	}

}
