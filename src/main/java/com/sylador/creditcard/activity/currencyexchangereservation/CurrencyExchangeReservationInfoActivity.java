/*
 * Displays the booking map from the form for confirmation. Through confirm, it sends that same map
 * in a CurrencyExchangeReservationRequest whose callback receives this activity. showMessage
 * builds a dialog whose dismiss listener holds this activity. messageDialog is package-private, so
 * classes in this package, such as that listener, can reach it.
 */
package com.sylador.creditcard.activity.currencyexchangereservation;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.CurrencyExchangeReservationRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;

import java.util.Map;

/**
 * Shows the booking the form made ("booking" extra) for the user to confirm, and sends it.
 */
public class CurrencyExchangeReservationInfoActivity extends BaseActivity {

	private Map<String, String> booking;
	Dialog messageDialog;

	/** Closes the message dialog that showMessage created on this screen. */
	private InfoDismissClickListener messageDismissListener = new InfoDismissClickListener(this);

	void showMessage(String title, String message) {
		messageDialog = new DialogFactory(this).createConfirmDialog(2, true, title, message,
				messageDismissListener);
		messageDialog.show();
	}

	final void confirm() {
		new CurrencyExchangeReservationRequest(booking).sendAsync(this, new ReservationResponseCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_currency_exchange_reservation_info);
		showStatusMessage(31, "货币预约兑换");
		// The map is the HashMap that onSubmit put under "booking".
		booking = (Map<String, String>) getIntent().getSerializableExtra("booking");
		// views and keys are parallel arrays: index i puts booking value keys[i] into views[i], so
		// index 2 shows "Total". Both arrays must keep the same length and order.
		int[] views = { R.id.exchange_info_currency_text, R.id.exchange_info_amount_text,
				R.id.exchange_info_total_text, R.id.exchange_info_branch_text, R.id.exchange_info_period_text,
				R.id.exchange_info_type_text, R.id.exchange_info_date_text, R.id.exchange_info_remark_text };
		String[] keys = { "CurrencyDes", "Amount", "Total", "BranchDes", "PeriodDes", "TypeDes", "ExchangeDate",
				"Remark" };
		for (int i = 0; i < views.length; i++) {
			((TextView) findViewById(views[i])).setText(booking.get(keys[i]));
		}
		findViewById(R.id.exchange_info_confirm_button).setOnClickListener(new InfoConfirmClickListener(this));
	}

}
