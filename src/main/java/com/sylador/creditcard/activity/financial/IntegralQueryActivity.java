/*
 * Lets the user choose a start and end date for a points-detail query; both dates default to
 * today. A CreditPointDetailQuery for page 1 is sent only when start and end lie between one year
 * ago and today, in that order. The date views and the query button share
 * IntegralQueryClickListener, and picker results arrive through IntegralDateSetListener.
 * isStartDate decides which field updateDate fills. onCreate order matters: initUi creates the
 * dialog factory, readIntentData reads the points response, and findViews must come before
 * bindViews, because bindViews calls initViews, which writes into the date views.
 */
package com.sylador.creditcard.activity.financial;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CreditPointDetailQuery;
import com.sylador.creditcard.response.PointsResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class IntegralQueryActivity extends BaseActivity {

	private DialogFactory dialogFactory;
	Dialog loadingDialog;
	Dialog messageDialog;
	private String cardNumber;
	private String cardKind;
	private String queryDate;
	private TextView cardNoView;
	private TextView nameView;
	TextView startDateView;
	TextView endDateView;
	private Button queryButton;
	/**
	 * When true, updateDate writes the start field; when false, the end field.
	 */
	boolean isStartDate = false;
	private int pickerTarget = 0;
	/**
	 * The date the picker opens on; initViews sets it to today.
	 */
	int pickerYear;
	int pickerMonth;
	int pickerDay;
	/**
	 * A snapshot of today taken in initViews. isDateRangeValid uses it as the upper bound and
	 * builds the one-year-ago lower bound from it.
	 */
	private int currentYear;
	private int currentMonth;
	private int currentDay;

	/**
	 * month is zero-based, as Calendar and DatePickerDialog deliver it, so 1 is added. Month and
	 * day below 10 get a leading zero. For example, month index 8 and day 7 produce a "-09-07"
	 * tail, and month index 10 and day 12 produce "-11-12".
	 */
	void updateDate(int year, int month, int day) {
		if (month + 1 < 10 && day >= 10) {
			queryDate = year + "-" + "0" + (month + 1) + "-" + day;
		} else if (month + 1 < 10 && day < 10) {
			queryDate = year + "-" + "0" + (month + 1) + "-" + "0" + day;
		} else if (month + 1 >= 10 && day < 10) {
			queryDate = year + "-" + (month + 1) + "-" + "0" + day;
		} else {
			queryDate = year + "-" + (month + 1) + "-" + day;
		}

		if (isStartDate) {
			startDateView.setText(queryDate);
		} else {
			endDateView.setText(queryDate);
		}
	}

	/**
	 * Expects showLoading to have run earlier, since loadingDialog is dismissed without a null
	 * check.
	 */
	void showMessageDialog(String title, String msg) {
		loadingDialog.dismiss();
		messageDialog =
				dialogFactory.createConfirmDialog(2, true, title, msg, buttonListener);
		messageDialog.show();
	}

	private View.OnClickListener buttonListener = new IntegralDismissListener(this);

	private void readIntentData() {
		Intent intent = getIntent();
		// The response is read straight from the intent under "resp", not from a bundle, and must
		// be present.
		PointsResponse response = (PointsResponse) intent.getSerializableExtra("resp");
		// Valid points go into cardNumber and invalid points into cardKind; bindViews shows them
		// in the card number and name views.
		cardNumber = response.getValidPoints();
		cardKind = response.getInvalidPoints();
	}

	private SingleClickListener dateClickListener = new IntegralQueryClickListener(this);

	final void queryPoints() {
		// 判断startData,endData是否相差在一年之内
		if (!isDateRangeValid()) {
			MessageUtil.showToast(this, "请您查询近一年内的积分明细");
		} else {
			showLoading();
			// The dates are sent as the text shown in the two fields, always for page 1.
			CreditPointDetailQuery query =
					new CreditPointDetailQuery(startDateView.getText().toString(),
							endDateView.getText().toString(), 1);
			query.sendAsync(this, new IntegralQueryCallback(this));
		}
	}

	private boolean isDateRangeValid() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Built without zero padding. The lenient default SimpleDateFormat still parses
		// single-digit months and days, so these strings compare correctly with the padded field
		// text.
		String setDate =
				String.valueOf(currentYear - 1) + "-" + (currentMonth + 1) + "-"
						+ String.valueOf(currentDay);// 设置日期为一年前的当前时间
		String start_date = startDateView.getText().toString();
		String end_date = endDateView.getText().toString();
		String curDate =
				String.valueOf(currentYear) + "-" + (currentMonth + 1) + "-" + String.valueOf(currentDay);
		try {
			// Each value is a millisecond difference between two parsed dates; only its sign
			// matters.
			long setSecond = (dateFormat.parse(setDate).getTime() - dateFormat.parse(start_date).getTime());
			long querySecond =
					(dateFormat.parse(end_date).getTime() - dateFormat.parse(start_date).getTime());
			long curSecond =
					(dateFormat.parse(curDate).getTime() - dateFormat.parse(start_date).getTime());
			long curEnd = (dateFormat.parse(curDate).getTime() - dateFormat.parse(end_date).getTime());
			// Accepts a range only when one-year-ago is on or before start, start on or before
			// end, and end on or before today. For example, a start exactly one year back gives
			// setSecond 0 and still passes. An end after today makes curEnd negative and fails.
			return setSecond <= 0 && querySecond >= 0 && curSecond >= 0 && curEnd >= 0;

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Reached only when a date string fails to parse, so an unreadable field counts as an
		// invalid range.
		return false;
	}

	private DatePickerDialog.OnDateSetListener dateSetListener = new IntegralDateSetListener(this);

	final void showDatePicker() {
		DatePickerDialog dialog =
				new DatePickerDialog(this, dateSetListener, pickerYear, pickerMonth, pickerDay);
		dialog.show();
	}

	private void bindViews() {
		cardNoView.setText(cardNumber == null ? "" : cardNumber);
		nameView.setText(cardKind == null ? "" : cardKind);
		// Must run after findViews and before the listeners are attached, since it writes the
		// default dates into both views.
		initViews();
		startDateView.setOnClickListener(dateClickListener);
		endDateView.setOnClickListener(dateClickListener);
		queryButton.setOnClickListener(dateClickListener);
	}

	private void findViews() {
		cardNoView = (TextView) findViewById(R.id.PointCardNo);
		nameView = (TextView) findViewById(R.id.CardName);
		startDateView = (TextView) findViewById(R.id.BeginDate);
		endDateView = (TextView) findViewById(R.id.EndDate);
		queryButton = (Button) findViewById(R.id.QueryButton);
	}

	private void initUi() {
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31, "积分详情");
		showLeftIcon(12);
		showActionButton(21);
	}

	private void showLoading() {
		if (null == loadingDialog || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		// Runs the base class handling, then falls back to normal back navigation.
		super.onLeftIconClick();
		onBackPressed();
	}

	public void initViews() {
		// Read in the CHINA locale. Calendar.MONTH is zero-based, hence the +1 in every branch
		// below.
		Calendar setCalendar = Calendar.getInstance(Locale.CHINA);
		setCalendar.setTime(new Date());
		pickerYear = setCalendar.get(Calendar.YEAR);
		pickerMonth = setCalendar.get(Calendar.MONTH);
		pickerDay = setCalendar.get(Calendar.DAY_OF_MONTH);
		currentYear = pickerYear;
		currentMonth = pickerMonth;
		currentDay = pickerDay;
		// both date fields start at today
		if (pickerMonth + 1 < 10 && pickerDay >= 10) {
			// Here queryDate has no separators, for example year + "03" + "15", while updateDate
			// later stores it with dashes.
			queryDate = pickerYear + "0" + (pickerMonth + 1) + pickerDay;
			startDateView.setText(pickerYear + "-" + "0" + (pickerMonth + 1) + "-" + pickerDay);
			endDateView.setText(pickerYear + "-" + "0" + (pickerMonth + 1) + "-" + pickerDay);
		} else if (pickerMonth + 1 < 10 && pickerDay < 10) {
			queryDate = pickerYear + "0" + (pickerMonth + 1) + "0" + pickerDay;
			startDateView.setText(pickerYear + "-" + "0" + (pickerMonth + 1) + "-" + "0" + pickerDay);
			endDateView.setText(pickerYear + "-" + "0" + (pickerMonth + 1) + "-" + "0" + pickerDay);
		} else if (pickerMonth + 1 >= 10 && pickerDay < 10) {
			queryDate = "" + pickerYear + (pickerMonth + 1) + "0" + pickerDay;
			startDateView.setText(pickerYear + "-" + (pickerMonth + 1) + "-" + "0" + pickerDay);
			endDateView.setText(pickerYear + "-" + (pickerMonth + 1) + "-" + "0" + pickerDay);
		} else {
			queryDate = "" + pickerYear + (pickerMonth + 1) + pickerDay;
			startDateView.setText(pickerYear + "-" + (pickerMonth + 1) + "-" + pickerDay);
			endDateView.setText(pickerYear + "-" + (pickerMonth + 1) + "-" + pickerDay);
		}
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		inflateContent(R.layout.integral_query_activity);
		initUi();
		readIntentData();
		findViews();
		bindViews();
	}
}
