/*
 * Collects card number, expiry year and month, ID type and ID number, checks the card number and
 * sends the values asynchronously as a CardActivityValidateRequest. onCreate runs a fixed order:
 * dialog factory and title bar, then the ID type list from the "resp" extra and the current year
 * and month, then view lookup, then adapter and listener wiring. Small package-private listener
 * classes keep a reference to this activity and read or write its fields directly: the date
 * listener sets year, monthIndex and monthText, the type listener sets idType and idDes, and the
 * response callback passes them all on to CardActivationConfirmActivity.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CardActivityValidateRequest;
import com.sylador.creditcard.response.IdListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ToCardActivity extends BaseActivity {

	public EditText cardNoInput;
	public EditText idNoInput;
	TextView dateView;
	private Spinner idTypeSpinner;
	private Button submitButton;
	/**
	 * Each map is shown by its "Des" value and supplies its "Code" as the ID type; the spinner
	 * position indexes this list.
	 */
	List<Map> idTypes;
	Dialog loadingDialog;
	DatePicker datePicker;
	/**
	 * Two-digit month sent with the request, kept in step with monthIndex by setupViews and
	 * DateSetListener.
	 */
	String monthText;
	String idType;
	String idDes;
	/**
	 * Replaced on every showMessage call; the dismiss listener closes whichever dialog was created
	 * last.
	 */
	Dialog messageDialog;
	int year;
	/**
	 * Zero-based, as in Calendar.MONTH and DatePicker, so January is 0.
	 */
	int monthIndex;

	private DialogFactory dialogFactory;

	private AdapterView.OnItemSelectedListener idTypeSelectListener = new ToCardTypeSelectListener(
			this);

	DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
			this);

	/**
	 * One listener serves both the date label and the submit button and branches on the view id.
	 */
	private SingleClickListener clickListener2 = new ToCardClickListener(this);

	private ResponseCallback submitCallback = new ToCardResponseCallback(this);

	private View.OnClickListener messageDismissListener = new ToCardDismissClickListener(
			this);

	// Hides the day column via reflection so only year and month can be picked
	void hideDayPicker(DatePicker datePicker) {
		Class clazz = datePicker.getClass();
		try {
			Field dayPickerField;
			// The day column is stored under a different field name by platform level:
			// "mDaySpinner" from API 14, "mDayPicker" before it.
			if (Build.VERSION.SDK_INT >= 14) {
				dayPickerField = clazz.getDeclaredField("mDaySpinner");
			} else {
				dayPickerField = clazz.getDeclaredField("mDayPicker");
			}
			// Lets the field be read even if it is not public.
			dayPickerField.setAccessible(true);
			((View) dayPickerField.get(datePicker)).setVisibility(View.GONE);
		} catch (Exception e) {
			// If the field is missing or not a View, the trace is printed and the picker keeps its
			// day column; the dialog still works.
			e.printStackTrace();
		}
	}

	void showMessage(String title, String message) {
		// This is how failure paths end the loading spinner, since the response callbacks'
		// onFailure only calls showMessage.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		messageDialog = dialogFactory.createConfirmDialog(
				2, true, title, message,
				messageDismissListener);
		messageDialog.show();

	}

	private void initViews() {
		// Must be created here, before any showMessage or showLoading call uses it.
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31, "卡片激活");
		showLeftIcon(12);
		showActionButton(21);
	}

	private void loadIntentData() {
		// Requires the launching intent to carry an IdListResponse under "resp"; otherwise the
		// cast or the call fails.
		idTypes = ((IdListResponse) getIntent().getSerializableExtra("resp"))
				.getIdList();

		// Starting at the current year and month gives the label and the request a value before
		// the picker is ever opened.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		monthIndex = c.get(Calendar.MONTH);
	}

	private void findViews() {
		cardNoInput = (EditText) findViewById(R.id.cardNoInput);
		dateView = (TextView) findViewById(R.id.dateView);
		idTypeSpinner = (Spinner) findViewById(R.id.idTypeSpinner);
		idNoInput = (EditText) findViewById(R.id.idNoInput);
		submitButton = (Button) findViewById(R.id.submitButton);
	}

	private void setupViews() {
		// Same padding as DateSetListener: monthIndex 8 gives "09", monthIndex 11 gives "12". This
		// must run after loadIntentData and findViews, since it reads year, monthIndex, idTypes
		// and dateView.
		if (monthIndex + 1 < 10) {
			monthText = "0" + (monthIndex + 1);
			dateView.setText(year + "-0" + (monthIndex + 1));
		} else if (monthIndex + 1 >= 10) {
			monthText = "" + (monthIndex + 1);
			dateView.setText(year + "-" + (monthIndex + 1));
		}
		// 绑定Adapter到控件
		SimpleAdapter adapter = AppUtils.createRawMapAdapter(this, idTypes,
				new String[] { "Des" });
		// Selecting an item fills idType and idDes through ToCardTypeSelectListener.
		idTypeSpinner.setAdapter(adapter);
		idTypeSpinner.setOnItemSelectedListener(idTypeSelectListener);
		dateView.setOnClickListener(clickListener2);
		submitButton.setOnClickListener(clickListener2);
	}

	final void submit() {
		// Only the card number is checked; a null or empty result means valid, and anything else
		// is shown as a toast without sending.
		String result = InputValidator.validateCardNumber(this);
		if (result == null || "".equals(result)) {
			showLoading();
			lastError = AppUtils.emptyStringFor("CardActivityValidate.txt",
					this);
			// The year is sent as a decimal string and the month as the padded monthText.
			new CardActivityValidateRequest(cardNoInput.getText().toString(),
					year + "", monthText, idType, idNoInput.getText().toString())
					.sendAsync(this, submitCallback);
		} else {
			MessageUtil.showToast(this, result);
		}

	}

	private void showLoading() {
		// A new loading dialog is built only when none is showing, so repeated submits do not
		// stack spinners.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}

	/**
	 * Depth-first search that returns the first DatePicker found, descending into each child group
	 * before its later siblings. Returns null for a null group or when there is no picker.
	 */
	public DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		// If HomeAcitvity is already in the back stack, the activities above it, including this
		// one, are finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before findViews so the ids resolve.
		inflateContent(R.layout.acty_card_tocard);
		initViews();
		loadIntentData();
		findViews();
		setupViews();
	}

}
