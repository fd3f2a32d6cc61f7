/*
 * Ends the booking flow by reading the server reply from the "resp" extra and showing five fields
 * of its body. onBackPressed sends the user to the home screen and finishes this one, and
 * SuccessClickListener routes the home button to that same method.
 */
package com.sylador.creditcard.activity.currencyexchangereservation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.RawMapResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Map;

/**
 * Shows the booking the bank kept (the "resp" extra); back and the button return to the home
 * screen.
 */
public class CurrencyExchangeReservationSuccessActivity extends BaseActivity {

	private SingleClickListener clickListener4 = new SuccessClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		inflateContent(R.layout.currencyexchange_resvation_success0);
		showStatusMessage(31, "货币预约兑换");
		Map booking = ((RawMapResponse) getIntent().getSerializableExtra("resp")).getBody();
		// Parallel arrays: views[i] shows body value keys[i], so both must keep the same length
		// and order.
		int[] views = { R.id.exchange_success_no_text, R.id.exchange_success_currency_text,
				R.id.exchange_success_amount_text, R.id.exchange_success_branch_text, R.id.exchange_success_date_text };
		String[] keys = { "ReservationNo", "CurrencyDes", "Amount", "BranchDes", "ExchangeDate" };
		for (int i = 0; i < views.length; i++) {
			((TextView) findViewById(views[i])).setText((String) booking.get(keys[i]));
		}
		findViewById(R.id.exchange_success_home_button).setOnClickListener(clickListener4);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		// CLEAR_TOP clears whatever sits above an existing home activity; finish then drops this
		// screen as well.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

}
