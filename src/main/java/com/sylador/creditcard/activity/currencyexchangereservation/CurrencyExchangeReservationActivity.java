/*
 * Runs the currency exchange booking form. loadData asks the server for the options, and
 * showOptions fills the currency, branch, period and type spinners from the reply. showTotal keeps
 * the rate and the converted total in step with the chosen currency and the typed amount. One
 * TotalWatcher serves as both the currency selection listener and the amount text watcher. A
 * submit click reaches onSubmit through ReservationClickListener, which checks the input and
 * passes a String map of the booking to CurrencyExchangeReservationInfoActivity; the home action
 * reloads the options.
 */
package com.sylador.creditcard.activity.currencyexchangereservation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.CurrencyExchangeOptionsQuery;
import com.sylador.creditcard.response.RawMapResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
	 * Routes submit-button clicks to onSubmit; it is attached in bindViews.
	 */
	private SingleClickListener clickListener3 = new ReservationClickListener(this);

	/**
	 * A single instance, so that showOptions can remove and re-add the very same watcher on the
	 * amount field.
	 */
	private TotalWatcher totalWatcher = new TotalWatcher(this);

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

	/**
	 * Sent from onCreate, from the home action, and from onSubmit when no currency is chosen yet;
	 * the callback is given this activity.
	 */
	private void loadData() {
		new CurrencyExchangeOptionsQuery().sendAsync(this, new OptionsResponseCallback(this));
	}

	/**
	 * Fills the four spinners from the bank's choices; currencies carry their Rate.
	 */
	void showOptions(RawMapResponse resp) {
		// Currencies go in as raw Maps, so each selected item keeps its "Rate" for showTotal and
		// its "Code" and "Des" for putChoice; the list only displays "Des".
		List<Map> currencies = resp.getValueAsList("Body", "CurrencyList", "Map");
		currencySpinner.setAdapter(new SimpleAdapter(this, (List) currencies, R.layout.exchange_currency_item,
				new String[] { "Des" }, new int[] { android.R.id.text1 }));
		branchSpinner.setAdapter(AppUtils.createRawMapAdapter(this,
				resp.getValueAsList("Body", "BranchList", "Map"), new String[] { "Des" }));
		periodSpinner.setAdapter(AppUtils.createRawMapAdapter(this,
				resp.getValueAsList("Body", "PeriodList", "Map"), new String[] { "Des" }));
		typeSpinner.setAdapter(AppUtils.createRawMapAdapter(this,
				resp.getValueAsList("Body", "TypeList", "Map"), new String[] { "Des" }));
		currencySpinner.setOnItemSelectedListener(totalWatcher);
		// Removing first keeps a repeated options load from stacking a second copy of the watcher
		// on the amount field, which would run each text change through it twice.
		amountInput.removeTextChangedListener(totalWatcher);
		amountInput.addTextChangedListener(totalWatcher);
		// Fills in the rate and total for whichever currency is selected once the adapter is set,
		// before the user touches anything.
		showTotal();
	}

	/**
	 * Shows the chosen currency's rate and the amount typed times that rate; the total stays
	 * empty while the amount is not a number.
	 */
	void showTotal() {
		String rate = (String) ((Map) currencySpinner.getSelectedItem()).get("Rate");
		rateText.setText(rate);
		try {
			// Example: amount "12.5" and rate "0.8765" give 10.956250, which rounds half up to
			// 10.96; toPlainString keeps the result out of exponent form.
			totalText.setText(new BigDecimal(amountInput.getText().toString().trim())
					.multiply(new BigDecimal(rate)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		} catch (NumberFormatException e) {
			totalText.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		inflateContent(R.layout.currencyexchange_resvation_home0);
		initViews();
		bindViews();
		loadData();
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		loadData();

	}

	/**
	 * Checks the amount and the date, then opens the confirm screen with the booking; until the
	 * choices have come, it asks for them again.
	 */
	final void onSubmit() {
		String amount = amountInput.getText().toString().trim();
		String date = dateInput.getText().toString().trim();
		// No selected currency means the options have not arrived yet, so the form reloads them
		// instead of submitting.
		if (currencySpinner.getSelectedItem() == null) {
			loadData();
		} else if ("".equals(amount)) {
			MessageUtil.showToast(this, "兑换金额不能为空，请重新输入");
		} else if (totalText.length() == 0 || new BigDecimal(amount).signum() <= 0) {
			MessageUtil.showToast(this, "请输入正确的兑换金额");
		} else if ("".equals(date)) {
			MessageUtil.showToast(this, "兑换日期不能为空，请重新输入");
		} else {
			// A HashMap is Serializable, which putExtra needs; the confirm screen reads the "Des"
			// keys, "Amount", "Total", "ExchangeDate" and "Remark" from it.
			HashMap<String, String> booking = new HashMap<String, String>();
			putChoice(booking, "Currency", currencySpinner);
			putChoice(booking, "Branch", branchSpinner);
			putChoice(booking, "Period", periodSpinner);
			putChoice(booking, "Type", typeSpinner);
			booking.put("Amount", amount);
			// The total is taken as displayed, already rounded to two places.
			booking.put("Total", totalText.getText().toString());
			booking.put("ExchangeDate", date);
			booking.put("Remark", remarkInput.getText().toString().trim());
			Intent intent = new Intent(this, CurrencyExchangeReservationInfoActivity.class);
			intent.putExtra("booking", booking);
			startActivity(intent);
		}
	}

	/** Puts the spinner's chosen Code and Des under the name + "Code" and name + "Des". */
	private static void putChoice(Map<String, String> booking, String name, Spinner spinner) {
		Map choice = (Map) spinner.getSelectedItem();
		booking.put(name + "Code", (String) choice.get("Code"));
		booking.put(name + "Des", (String) choice.get("Des"));
	}
}
