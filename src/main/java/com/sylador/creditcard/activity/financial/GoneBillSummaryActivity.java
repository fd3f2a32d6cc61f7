/*
 * Shows the summary of a settled statement passed in as a StatementListResponse under "resp". The
 * due date and balance are read from the first entry of its list. The pay button uses a
 * SingleClickListener subclass. submitPayment builds a BillDetailQuery from the summary's customer
 * number, card number, org and statement date, and sends it with GoneBillSummaryCallback behind a
 * loading dialog. onCreate calls initViews before bindData, so the views and dialogFactory exist
 * before anything is bound or sent.
 */
package com.sylador.creditcard.activity.financial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.BillDetailQuery;
import com.sylador.creditcard.response.StatementListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Map;

public class GoneBillSummaryActivity extends BaseActivity implements View.OnClickListener {

	Dialog loadingDialog;
	Dialog messageDialog;
	private TextView amountView;
	private TextView cardNoView;
	private TextView dueDateView;
	private TextView rmbView;
	private TextView usdView;
	private Button payButton;

	private StatementListResponse summary;
	private DialogFactory dialogFactory;

	/**
	 * A field initializer, so the callback exists from construction onward and is reused for every
	 * submitPayment call.
	 */
	private ResponseCallback requestCallback = new GoneBillSummaryCallback(this);

	public static void start(Context cxt, Bundle data) {
		Intent intent = new Intent(cxt, GoneBillSummaryActivity.class);
		intent.putExtra("data", data);
		cxt.startActivity(intent);
	}

	/**
	 * Expects showLoading to have run earlier, since loadingDialog is dismissed without a null
	 * check.
	 */
	void showMessageDialog(String title, String msg) {
		loadingDialog.dismiss();
		messageDialog =
				dialogFactory.createConfirmDialog(2, true, title, msg, dialogListener);
		messageDialog.show();
	}

	private View.OnClickListener dialogListener = new GoneBillDismissListener(this);

	private void initViews() {
		dialogFactory = new DialogFactory(this);
		cardNoView = (TextView) findViewById(R.id.SummaryCardNo);
		dueDateView = (TextView) findViewById(R.id.SummaryDueDate);
		rmbView = (TextView) findViewById(R.id.Rmb);
		usdView = (TextView) findViewById(R.id.Usd);
		amountView = (TextView) findViewById(R.id.SummaryAmount);

		payButton = (Button) findViewById(R.id.PayButton);
		// buttonListener is declared further down, but as a field initializer it is already set
		// before onCreate calls this method.
		payButton.setOnClickListener(buttonListener);
	}

	// statement balance of the first entry for the currency code
	private String getBalance(String currency) {
		String result;
		// A null currency gives "". For a non-null code the first list entry must exist. "A", "B"
		// and "C" pick the RMB, USD and EUR statement balances; any other code returns null.
		if (currency == null) {
			result = "";
		} else {
			Map item = (Map) summary.getList().get(0);
			if ("A".equals(currency)) {
				result = (String) item.get("RMBSTATEMENTBALANCE");
			} else if ("B".equals(currency)) {
				result = (String) item.get("USDSTATEMENTBALANCE");
			} else if ("C".equals(currency)) {
				result = (String) item.get("EURSTATEMENTBALANCE");
			} else {
				result = null;
			}
		}
		return result;
	}

	private void bindData() {
		Bundle reqData = getIntent().getBundleExtra("data");
		// The "data" bundle must hold a StatementListResponse under "resp", with at least one list
		// entry for the get(0) reads here and in getBalance.
		summary = (StatementListResponse) reqData.get("resp");
		// amountView receives the masked card number, cardNoView the statement date, rmbView the
		// balance and usdView the currency name.
		amountView.setText(AppUtils.maskCardNumber(summary.getCardNbr()));
		cardNoView.setText(summary.getStatementDate());
		dueDateView.setText((String) ((Map) summary.getList().get(0)).get("PAYMENTDUEDATE"));
		rmbView.setText(getBalance(summary.getOrg()));
		usdView.setText(AppUtils.getCurrencyName(summary.getOrg()));
	}

	final void submitPayment() {
		showLoading();
		// All four query fields come from the summary bound in bindData, so bindData must have run
		// first.
		BillDetailQuery query =
				new BillDetailQuery(summary.getCustNbr(), summary.getCardNbr(), summary.getOrg(),
						summary.getStatementDate());
		query.sendAsync(this, requestCallback);
	}

	private void showLoading() {
		// A loading dialog that is still showing is kept, so a repeated submit does not open a
		// second one.
		if (null == loadingDialog || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	private SingleClickListener buttonListener = new GoneBillClickListener(this);

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		inflateContent(R.layout.gone_bill_summary_activity);
		showLeftIcon(12);
		showActionButton(21);

		showStatusMessage(31, "已出账单");
		initViews();
		bindData();
	}

	@Override
	public void onClick(View v) {

	}
}
