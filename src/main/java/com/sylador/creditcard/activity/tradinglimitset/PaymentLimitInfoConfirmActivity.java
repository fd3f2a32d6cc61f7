/*
 * Shows a set of limits for confirmation and, on the confirm button, submits them. initViews
 * copies the card number, org, org name and eleven limit values out of a CreditCardInfoResponse in
 * the "resp" intent extra; showDetails writes them into labels and then attaches the confirm
 * listener. submit sends the stored strings as they are, not the label text, and navigateToSuccess
 * hands a response on to the success screen under the same "resp" key.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CreditCardInfoResponse;
import com.sylador.creditcard.request.PaymentLimitInfoSubmitRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class PaymentLimitInfoConfirmActivity extends BaseActivity {
	/**
	 * Filled once in initViews and never changed here, so submit sends exactly what arrived in the
	 * intent.
	 */
	private String cardNumber;
	private String org;
	/**
	 * Only displayed; the request carries org, not orgName.
	 */
	private String orgName;
	
	private String otcCashAmount = "";
	private String otcCashNumber = "";
	private String atmCashAmount = "";
	private String atmCashNumber = "";
	private String retailAmount = "";
	private String retailNumber = "";
	private String interCashAmount = "";
	private String interCashNumber = "";
	private String interAmount = "";
	private String interNumber = "";
	private String txnInterLimit = "";

	private TextView cardNumberLabel;
	private TextView orgNameLabel;
	private TextView otcCashAmountLabel;
	private TextView otcCashNumberLabel;
	private TextView atmCashAmountLabel;
	private TextView atmCashNumberLabel;
	private TextView retailAmountLabel;
	private TextView retailNumberLabel;
	private TextView interCashAmountLabel;
	private TextView interCashNumberLabel;
	private TextView interAmountLabel;
	private TextView interNumberLabel;
	private TextView txnInterLimitLabel;

	private Button confirmButton;
	
	private View.OnClickListener buttonClickListener = new ConfirmDismissListener(this);
	private SingleClickListener confirmClickListener = new ConfirmSubmitClickListener(this);
	private DialogFactory dialogFactory;
	
	Dialog loadingDialog;
	Dialog alertDialog;
	
	final void submit(){
		// Loading dialog first, then the async submit; the reply goes to a ConfirmCallback built
		// on this activity.
		showLoading();
		PaymentLimitInfoSubmitRequest request = new PaymentLimitInfoSubmitRequest(this.cardNumber,
				this.org,
				this.otcCashAmount,
				this.otcCashNumber,
				this.atmCashAmount,
				this.atmCashNumber,
				this.retailAmount,
				this.retailNumber,
				this.interCashAmount,
				this.interCashNumber,
				this.interAmount,
				this.interNumber,
				this.txnInterLimit);
		request.sendAsync(this, new ConfirmCallback(this));
	}
	
	void navigateToSuccess(BaseResponse resp){
		// Starts the success screen with the given response attached under the "resp" key.
		Intent intent = new Intent(this, PaymentLimitSuccessActivity.class);
		intent.putExtra("resp", resp);
		startActivity(intent);
	}
	
	private void initViews(){
		// Each getter's result is kept as is, without trimming, unlike the edit screen's
		// bindLimitInfo.
		CreditCardInfoResponse resp = (CreditCardInfoResponse) this.getIntent().getSerializableExtra("resp");
		cardNumber = resp.getCardNbr();
		org = resp.getOrg();
		orgName = resp.getOrgName();
		otcCashAmount = resp.getCtdOtcCashAmt();
		otcCashNumber = resp.getCtdOtcCashBnr();
		atmCashAmount = resp.getCtdAtmCashAmt();
		atmCashNumber = resp.getCtdAtmCashBnr();
		retailAmount = resp.getCtdRtlAmt();
		retailNumber = resp.getCtdRtlBnr();
		interCashAmount = resp.getCtdInterAmt();
		interCashNumber = resp.getCtdInterBnr();
		interAmount = resp.getInterAmt();
		interNumber = resp.getInterNbr();
		txnInterLimit = resp.getTxnLmtInter();
	}
	
	private void findViews(){
		this.cardNumberLabel = (TextView)findViewById(R.id.tv_limit_card_number);
		this.orgNameLabel = (TextView)findViewById(R.id.tv_limit_org_name);
		this.otcCashAmountLabel = (TextView)findViewById(R.id.tv_limit_cash_amount);
		this.otcCashNumberLabel = (TextView)findViewById(R.id.tv_limit_cash_number);
		this.atmCashAmountLabel = (TextView)findViewById(R.id.tv_limit_atm_cash_amount);
		this.atmCashNumberLabel = (TextView)findViewById(R.id.tv_limit_atm_cash_number);
		this.retailAmountLabel = (TextView)findViewById(R.id.tv_limit_retail_amount);
		this.retailNumberLabel = (TextView)findViewById(R.id.tv_limit_retail_number);
		this.interCashAmountLabel = (TextView)findViewById(R.id.tv_limit_int_cash_amount);
		this.interCashNumberLabel = (TextView)findViewById(R.id.tv_limit_int_cash_number);
		this.interAmountLabel = (TextView)findViewById(R.id.tv_limit_int_amount);
		this.interNumberLabel = (TextView)findViewById(R.id.tv_limit_int_number);
		this.txnInterLimitLabel = (TextView)findViewById(R.id.tv_limit_int_trans);
		
		this.confirmButton = (Button)findViewById(R.id.b_confirm);
	}
	
	private void showDetails(){
		// A value equal to "0" is shown as one fixed placeholder text instead of the digit; any
		// other value, such as "500", is shown as is. Every field must be non-null here, since
		// equals is called on each.
		this.cardNumberLabel.setText(cardNumber.equals("0") ? "\u65e0" : cardNumber);
		this.orgNameLabel.setText(orgName.equals("0") ? "\u65e0" : orgName);
		this.otcCashAmountLabel.setText(otcCashAmount.equals("0") ? "\u65e0" : otcCashAmount);
		this.otcCashNumberLabel.setText(otcCashNumber.equals("0") ? "\u65e0" : otcCashNumber);
		this.atmCashAmountLabel.setText(atmCashAmount.equals("0") ? "\u65e0" : atmCashAmount);
		this.atmCashNumberLabel.setText(atmCashNumber.equals("0") ? "\u65e0" : atmCashNumber);
		this.retailAmountLabel.setText(retailAmount.equals("0") ? "\u65e0" : retailAmount);
		this.retailNumberLabel.setText(retailNumber.equals("0") ? "\u65e0" : retailNumber);
		this.interCashAmountLabel.setText(interCashAmount.equals("0") ? "\u65e0" : interCashAmount);
		this.interCashNumberLabel.setText(interCashNumber.equals("0") ? "\u65e0" : interCashNumber);
		this.interAmountLabel.setText(interAmount.equals("0") ? "\u65e0" : interAmount);
		this.interNumberLabel.setText(interNumber.equals("0") ? "\u65e0" : interNumber);
		this.txnInterLimitLabel.setText(txnInterLimit.equals("0") ? "\u65e0" : txnInterLimit);
		
		this.confirmButton.setOnClickListener(confirmClickListener);
	}
	
	private void initUi(){
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31,
				"\u4ea4\u6613\u9650\u989d\u8bbe\u7f6e");
		showLeftIcon(12);
		showActionButton(21);
	}
	
	private void showLoading(){
		// Returns early while a loading dialog is already showing, so a second confirm tap does
		// not stack another spinner.
		if(this.loadingDialog != null && loadingDialog.isShowing()) return;
		this.loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
		this.loadingDialog.show();
	}
	
	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		this.onBackPressed();
	}
	
	@Override
	public void onActionClick() {
		// home button
		super.onActionClick();
		// CLEAR_TOP closes the activities above an existing home screen, this one included.
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.tradinglimitset_payment_limit_info_confirm);
		// initViews and findViews must both precede showDetails, which reads the stored strings
		// and writes them into the found labels.
		initUi();
		initViews();
		findViews();
		showDetails();
	}
}
