package com.sylador.creditcard.activity.currencyexchangereservation;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * Reservation form with four spinners, a rate and total display, and amount, date and remark
 * inputs.
 */
public class CurrencyExchangeReservationActivity extends BaseActivity {

	private Spinner currencySpinner;
	private Spinner branchSpinner;
	private Spinner periodSpinner;
	private Spinner typeSpinner;
	private TextView rateText;
	private TextView totalText;
	private Button submitButton;
	private EditText amountInput;
	private EditText dateInput;
	private EditText remarkInput;

	/**
	 * Clicks on this listener reach onSubmit through ReservationClickListener.
	 */
	private SingleClickListener clickListener3 = new ReservationClickListener(this);

	private void initViews() {
		showStatusMessage(31, "货币预约兑换");
		showLeftIcon(12);
		showActionIcon(21, R.drawable.icn_home);
	}

	private void bindViews() {
		currencySpinner = (Spinner) findViewById(R.id.spinner811);
		branchSpinner = (Spinner) findViewById(R.id.spinner813);

		periodSpinner = (Spinner) findViewById(R.id.spinner_period);
		typeSpinner = (Spinner) findViewById(R.id.spinner_type);

		rateText = (TextView) findViewById(R.id.textrate);
		totalText = (TextView) findViewById(R.id.textview814);

		amountInput = (EditText) findViewById(R.id.textview812);

		dateInput = (EditText) findViewById(R.id.editText_exchange_date);
		remarkInput = (EditText) findViewById(R.id.editText_reservation_remark);

		submitButton = (Button) findViewById(R.id.button_sure);
		submitButton.setOnClickListener(clickListener3);
	}

	private void loadData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be inflated before bindViews, because findViewById only finds views in
		// inflated content.
		inflateContent(R.layout.currencyexchange_resvation_home0);
		initViews();
		bindViews();
	}

	@Override
	public void onLeftIconClick() {
		// Base handling runs first, then the screen closes as on a hardware back press.
		super.onLeftIconClick();
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		// Base handling runs first, then the screen's data is reloaded.
		super.onActionClick();
		loadData();

	}

	final void onSubmit() {

	}
}
