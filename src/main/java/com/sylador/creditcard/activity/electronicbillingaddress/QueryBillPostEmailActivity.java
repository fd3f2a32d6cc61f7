/*
 * First step in changing the electronic bill email: it shows the current address, takes a new one,
 * and sends it for confirmation once the agreement box is checked. The screen is opened through
 * start, which nests the caller's bundle under data; that bundle must hold an EcifAddressResponse
 * under resp. onCreate reads the response, finds the views and then wires them, so setupViews sees
 * both. QuerySubmitClick validates the input, stores it in newEmail and calls submitEmail, and
 * QueryBillPostCallback turns the reply into the confirm screen or a message dialog.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.ConfirmBillPostEmailRequest;
import com.sylador.creditcard.response.EcifAddressResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class QueryBillPostEmailActivity extends BaseActivity {

	private String agreementHint = "我已阅读并接受《信用卡电子账单服务协议》";
	private SpannableString buildAgreementSpan(String hint) {
		SpannableString span = new SpannableString(hint);
		// Offsets 7 to 20 cover the bracketed agreement title: in the 20-character hint the
		// opening bracket is at index 7 and the closing one is at index 19, the last character.
		// EXCLUSIVE_INCLUSIVE lets text appended at the end join the span.
		span.setSpan(new QueryAgreementSpan(this),7, 20,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return span;
	}

	/**
	 * The caller's bundle is passed as a whole; initViews reads it back with getBundleExtra using
	 * the key data.
	 */
	public static void start(Context context, Bundle bd) {
		Intent starter = new Intent(context, QueryBillPostEmailActivity.class);
		starter.putExtra("data", bd);
		context.startActivity(starter);
	}

	// widgets and dialogs
	private TextView currentEmailText;
	private TextView agreementText;
	EditText emailInput;
	CheckBox agreeCheckBox;
	Button submitButton;

	// generated objects
	private DialogFactory dialogHelper;
	Dialog resultDialog;
	Dialog errorDialog;
	Dialog loadingDialog;

	private SingleClickListener submitListener = new QuerySubmitClick(this);
	private View.OnClickListener dialogDismissListener = new QueryFirstDialogDismiss(this);
	private View.OnClickListener errorDismissListener = new QuerySecondDialogDismiss(this);
	
	/**
	 * Dismisses the loading dialog before showing the message, so showLoading must have run first,
	 * as submitEmail ensures.
	 */
	void showDialog(String title, String content) {
		loadingDialog.dismiss();
		resultDialog = dialogHelper.createConfirmDialog(
				2,
				true,
				title,
				content,
				dialogDismissListener);
		resultDialog.show();
	}
	// server data
	private String flag;
	private String emailFlag;
	private String oldEmail;
	private String currentEmail;
	String newEmail;

	/**
	 * Read data from intent.
	 */
	private void initViews() {
		Intent intent = getIntent();
		Bundle bd = intent.getBundleExtra("data");
		EcifAddressResponse emailResponse = (EcifAddressResponse) bd.getSerializable("resp");
		// ecifNo, postWay, addr and email are kept so that submitEmail can send them back with the
		// new address.
		flag = emailResponse.getEcifNo();
		emailFlag = emailResponse.getPostWay();
		oldEmail = emailResponse.getAddr();
		currentEmail = emailResponse.getEmail();
	}

	private void initViews10() {
		currentEmailText = (TextView) findViewById(R.id.modifypostbill_email_current);
		agreementText = (TextView) findViewById(R.id.modifypostbill_email_agreement);
		emailInput = (EditText) findViewById(R.id.modifypostbill_input_email);
		agreeCheckBox = (CheckBox) findViewById(R.id.justdoit_modifyemailquery_checkbox);
		submitButton = (Button) findViewById(R.id.justdoit_modifyemailquery_btn);
	}

	/**
	 * Setup views.
	 */
	private void setupViews() {
		// Only the empty string is skipped; in that case the layout keeps its own text.
		if (!"".equals(currentEmail)) {
			currentEmailText.setText(currentEmail);
		}
		agreementText.setText(buildAgreementSpan(agreementHint));
		// LinkMovementMethod lets taps on the ClickableSpan reach QueryAgreementSpan.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		agreeCheckBox
				.setOnCheckedChangeListener(new QueryAgreementCheckListener(this));
		// Setting a click listener makes the button clickable, so until the box is first toggled,
		// the isChecked test in QuerySubmitClick is what holds back a submit without agreement.
		submitButton.setOnClickListener(submitListener);
	}

	/**
	 * Submit the email to be modified to server, and jump to next page.
	 */
	final void submitEmail() {
		showLoading();
		// The argument order differs from the order of the reads in initViews: currentEmail and
		// newEmail come before oldEmail, which holds the response's addr.
		new ConfirmBillPostEmailRequest(flag, emailFlag, currentEmail, newEmail,
				oldEmail).sendAsync(this, new QueryBillPostCallback(this));
	}
	
	private void initTitle() {
		dialogHelper = new DialogFactory(this);
		showLeftIcon(12);
		showStatusMessage(31, "修改电子账单地址");
		showActionButton(21);
	}

	private void showLoading() {
		// A new loading dialog is built only when none exists or the last one is hidden.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogHelper.createSimpleDialog(
					4,
					true,
					null);
			loadingDialog.show();
		}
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
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		inflateContent(R.layout.activity_electronic_bill_address_modify);
		initTitle();
		initViews();
		initViews10();
		setupViews();
	}

}
