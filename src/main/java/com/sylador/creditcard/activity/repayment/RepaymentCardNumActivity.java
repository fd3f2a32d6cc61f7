/*
 * Shows the payment amount and amount due from a PaymentListResponse passed under "resp", along
 * with four card identifiers from string extras and an optional list of accounts from the
 * response. submitRepayment turns the agreement checkbox into a flag and sends a
 * RepaymentBalanceRequest handled by RepaymentCardNumCallback; failures come back through
 * openResultDialog. The submit button, list taps and result-dialog button are handled by helper
 * classes built with this activity, which have access to its package-private fields such as input
 * and the identifiers.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.AccountNoAdapter;
import com.sylador.creditcard.request.RepaymentBalanceRequest;
import com.sylador.creditcard.response.PaymentListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class RepaymentCardNumActivity extends BaseActivity {

	private ListView listView;
	private Button submitButton;

	private TextView titleView;
	private TextView balanceView;
	List<Map> bankList;
	String amount;
	String balance;
	private TextView hintView;
	private CheckBox agreeCheck;
	private String checkedFlag;

	String code;

	/**
	 * Static bridge that lets same-package callbacks reach the private showResultDialog.
	 */
	static void openResultDialog(RepaymentCardNumActivity activity, String title, String massage) {
		activity.showResultDialog(title, massage);
	}

	private void showResultDialog(String title, String massage) {
		// Closes loadingDialog first, so it must follow showLoading; the button is handled by
		// RepaymentCardNumDismissListener.
		loadingDialog.dismiss();
		resultDialog = dialogFactory.createConfirmDialog(
				2, true, title, massage,
				itemClickListener);
		resultDialog.show();
	}

	final void submitRepayment(String custNbr, String acctNbr, String cardNbr,
			String cardOrg, String pmtAmt, String amtDue, String acctNo) {
		showLoading();
		// The flag is "1" when the agreement box is ticked and "0" otherwise, and it is sent as
		// the request's last field.
		if (agreeCheck.isChecked()) {
			checkedFlag = "1";
		} else {
			checkedFlag = "0";
		}
		RepaymentBalanceRequest request = new RepaymentBalanceRequest(custNbr,
				acctNbr, cardNbr, cardOrg, pmtAmt, amtDue, acctNo, checkedFlag);
		request.sendAsync(this, new RepaymentCardNumCallback(this));

	}

	EditText input;
	Dialog loadingDialog;
	Dialog resultDialog;
	private DialogFactory dialogFactory;
	private View.OnClickListener itemClickListener = new RepaymentCardNumDismissListener(this);

	String custNumber;
	String acctNumber;
	String cardNumber;
	String cardOrg;

	private void initViews() {
		Intent intent = getIntent();
		// These keys must match what the launching screen puts in the intent. A missing "resp"
		// throws when its lists are read.
		custNumber = intent.getStringExtra("cust_nbr");
		acctNumber = intent.getStringExtra("acct_nbr");
		cardNumber = intent.getStringExtra("card_nbr");
		cardOrg = intent.getStringExtra("card_org");
		PaymentListResponse resp = (PaymentListResponse) intent
				.getSerializableExtra("resp");
		bankList = resp.getItemList();
		amount = resp.getPmtAmt();
		balance = resp.getAmtDue();
	}

	private void initTitle() {
		dialogFactory = new DialogFactory(this);
		showLeftIcon(12);
		showStatusMessage(31, "快速还款");
		showActionButton(21);

	}

	private void setupViews() {
		titleView = (TextView) findViewById(R.id.crc_repay_item_title);
		balanceView = (TextView) findViewById(R.id.crc_repay_item_balance);
		hintView = (TextView) findViewById(R.id.crc_hint);
		input = (EditText) findViewById(R.id.crc_repay_item_input);
		submitButton = (Button) findViewById(R.id.crc_repay_item_confirm);
		listView = (ListView) findViewById(R.id.crc_repay_item_list);
		agreeCheck = (CheckBox) findViewById(R.id.agree_check);
		// Both values are shown exactly as received, after a currency sign and two spaces.
		titleView.setText("￥  " + amount);
		balanceView.setText("￥  " + balance);
		// An empty list hides the hint and leaves the list with no adapter or click listener;
		// getItemList must not return null.
		if (bankList.size() == 0) {
			hintView.setVisibility(View.GONE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			AccountNoAdapter adapter = new AccountNoAdapter(bankList, this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new RepaymentCardNumItemClickListener(this));
		}
		submitButton.setOnClickListener(submitListener);
	}

	private SingleClickListener submitListener = new RepaymentCardNumNextClickHandler(this);


	private void showLoading() {
		if (loadingDialog == null || loadingDialog.isShowing() == false) {
			loadingDialog = dialogFactory.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.ac_crc_repay_main);
		// initTitle creates dialogFactory first, and initViews loads the data that setupViews
		// displays.
		initTitle();
		initViews();
		setupViews();

	}

	@Override
	public void onLeftIconClick() {
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
