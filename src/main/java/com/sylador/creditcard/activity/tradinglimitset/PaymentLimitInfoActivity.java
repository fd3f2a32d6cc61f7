/*
 * Edits eleven per-card transaction limits, each shown as a checkbox, an input box and a label.
 * onCreate reads the organization list and the two label colours, finds the views, binds the org
 * spinner, and wires every checkbox and the submit button. bindLimitInfo fills the form from a map
 * of current values, in which the string "0" means a limit is off. onCheckedChanged keeps each
 * input's enabled state and label colour in step with its checkbox and clears the input on untick.
 * submit checks each ticked input in a fixed order, stops at the first bad one with an alert, and
 * otherwise sends all eleven values, with "0" for unticked ones, as an async request.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.PaymentLimitInfoConfirmRequest;
import com.sylador.creditcard.response.OrgListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class PaymentLimitInfoActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Assigned only in bindLimitInfo and sent unchanged by submit; both stay null until
	 * bindLimitInfo has run.
	 */
	private String cardNumber;
	private String org;
	
	/**
	 * Values last read by bindLimitInfo, trimmed; submit reads the input boxes instead, so these
	 * only decide how the form starts out.
	 */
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
	/**
	 * Marker for a limit that is off: bindLimitInfo unticks a box whose value equals it, and
	 * submit sends it for every unticked box.
	 */
	private final String zeroValue = "0";

	private TextView atmCashAmountLabel;
	private TextView atmCashNumberLabel;
	private TextView retailAmountLabel;
	private TextView retailNumberLabel;
	private TextView interCashAmountLabel;
	private TextView interCashNumberLabel;
	private TextView interAmountLabel;
	private TextView interNumberLabel;
	private TextView txnInterLimitLabel;
	private EditText otcCashAmountEdit;
	private EditText otcCashNumberEdit;
	private EditText atmCashAmountEdit;
	private EditText atmCashNumberEdit;
	private EditText retailAmountEdit;
	private EditText retailNumberEdit;
	private EditText interCashAmountEdit;
	private EditText interCashNumberEdit;
	private EditText interAmountEdit;
	private EditText interNumberEdit;
	private EditText txnInterLimitEdit;
	
	private CheckBox otcCashAmountCheck;
	private CheckBox otcCashNumberCheck;
	private CheckBox atmCashAmountCheck;
	private CheckBox atmCashNumberCheck;
	private CheckBox retailAmountCheck;
	private CheckBox retailNumberCheck;
	private CheckBox interCashAmountCheck;
	private CheckBox interCashNumberCheck;
	private CheckBox interAmountCheck;
	private CheckBox interNumberCheck;
	private CheckBox txnInterLimitCheck;
	
	private TextView otcCashAmountLabel;
	private TextView otcCashNumberLabel;
	
	List<Map> orgList;
	private Spinner orgSpinner;
	private Button submitButton;
	/**
	 * Loaded in initViews; they must be set before bindLimitInfo or onCheckedChanged run, or
	 * labels get the default value 0 as their colour.
	 */
	private int enabledColor;
	private int disabledColor;
	
	private View.OnClickListener dialogClickListener = new InfoDismissListener(this);
	private SingleClickListener submitListener = new InfoSubmitClickListener(this);
	private DialogFactory dialogFactory;
	
	/**
	 * Kept so showMessage can dismiss the spinner that showLoading put up.
	 */
	Dialog loadingDialog;
	Dialog alertDialog;
	
	final void showMessage(String title, String message){
		// The spinner is closed before the alert appears, so a failed check or a reply never
		// leaves both dialogs on screen.
		if(loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
		alertDialog = dialogFactory.createConfirmDialog(
				2,
				true,
				title,
				message,
				this.dialogClickListener);
		alertDialog.show();
	}
	
	/**
	 * Every listed key must be present with a non-null value, since each is read through
	 * toString(); values are trimmed, so " 500 " is stored as "500".
	 */
	void bindLimitInfo(Map info){
		cardNumber = info.get("CardNbr").toString().trim();
		org = info.get("Org").toString().trim();
		otcCashAmount = info.get("CtdOtcCashAmt").toString().trim();
		otcCashNumber = info.get("CtdOtcCashBnr").toString().trim();
		atmCashAmount = info.get("CtdAtmCashAmt").toString().trim();
		atmCashNumber = info.get("CtdAtmCashBnr").toString().trim();
		retailAmount = info.get("CtdRtlAmt").toString().trim();
		retailNumber = info.get("CtdRtlBnr").toString().trim();
		interCashAmount = info.get("CtdInterAmt").toString().trim();
		interCashNumber = info.get("CtdInterBnr").toString().trim();
		interAmount = info.get("InterAmt").toString().trim();
		interNumber = info.get("InterNbr").toString().trim();
		txnInterLimit = info.get("TxnLmtInter").toString().trim();
		
		// Each block below follows one pattern: exactly "0" unticks the box, disables the input
		// and greys the label; any other value ticks it, enables it and copies the value into the
		// input. The checkboxes already have this activity as listener, so setChecked fires
		// onCheckedChanged whenever the state actually changes, which also empties the input on
		// untick. Example: "0" arriving after an earlier "300" leaves an empty, disabled box,
		// while "00" does not equal "0" and is shown ticked.
		if(otcCashAmount.equals(zeroValue)){
			this.otcCashAmountCheck.setChecked(false);
			this.otcCashAmountEdit.setEnabled(false);
			this.otcCashAmountLabel.setTextColor(disabledColor);
		}else{
			this.otcCashAmountCheck.setChecked(true);
			this.otcCashAmountEdit.setEnabled(true);
			this.otcCashAmountLabel.setTextColor(enabledColor);
			this.otcCashAmountEdit.setText(otcCashAmount);
		}
		
		if(otcCashNumber.equals(zeroValue)){
			this.otcCashNumberCheck.setChecked(false);
			this.otcCashNumberEdit.setEnabled(false);
			this.otcCashNumberLabel.setTextColor(disabledColor);
		}else{
			this.otcCashNumberCheck.setChecked(true);
			this.otcCashNumberEdit.setEnabled(true);
			this.otcCashNumberLabel.setTextColor(enabledColor);
			this.otcCashNumberEdit.setText(otcCashNumber);
		}
		
		if(atmCashAmount.equals(zeroValue)){
			this.atmCashAmountCheck.setChecked(false);
			this.atmCashAmountEdit.setEnabled(false);
			this.atmCashAmountLabel.setTextColor(disabledColor);
		}else{
			this.atmCashAmountCheck.setChecked(true);
			this.atmCashAmountEdit.setEnabled(true);
			this.atmCashAmountLabel.setTextColor(enabledColor);
			this.atmCashAmountEdit.setText(atmCashAmount);
		}
		
		if(atmCashNumber.equals(zeroValue)){
			this.atmCashNumberCheck.setChecked(false);
			this.atmCashNumberEdit.setEnabled(false);
			this.atmCashNumberLabel.setTextColor(disabledColor);
		}else{
			this.atmCashNumberCheck.setChecked(true);
			this.atmCashNumberEdit.setEnabled(true);
			this.atmCashNumberLabel.setTextColor(enabledColor);
			this.atmCashNumberEdit.setText(atmCashNumber);
		}
		
		if(retailAmount.equals(zeroValue)){
			this.retailAmountCheck.setChecked(false);
			this.retailAmountEdit.setEnabled(false);
			this.retailAmountLabel.setTextColor(disabledColor);
		}else{
			this.retailAmountCheck.setChecked(true);
			this.retailAmountEdit.setEnabled(true);
			this.retailAmountLabel.setTextColor(enabledColor);
			this.retailAmountEdit.setText(retailAmount);
		}
		
		if(retailNumber.equals(zeroValue)){
			this.retailNumberCheck.setChecked(false);
			this.retailNumberEdit.setEnabled(false);
			this.retailNumberLabel.setTextColor(disabledColor);
		}else{
			this.retailNumberCheck.setChecked(true);
			this.retailNumberEdit.setEnabled(true);
			this.retailNumberLabel.setTextColor(enabledColor);
			this.retailNumberEdit.setText(retailNumber);
		}
		
		if(interCashAmount.equals(zeroValue)){
			this.interCashAmountEdit.setEnabled(false);
			this.interCashAmountCheck.setChecked(false);
			this.interCashAmountLabel.setTextColor(disabledColor);
		}else{
			this.interCashAmountCheck.setChecked(true);
			this.interCashAmountEdit.setEnabled(true);
			this.interCashAmountLabel.setTextColor(enabledColor);
			this.interCashAmountEdit.setText(interCashAmount);
		}
		
		if(interCashNumber.equals(zeroValue)){
			this.interCashNumberCheck.setChecked(false);
			this.interCashNumberEdit.setEnabled(false);
			this.interCashNumberLabel.setTextColor(disabledColor);
		}else{
			this.interCashNumberCheck.setChecked(true);
			this.interCashNumberEdit.setEnabled(true);
			this.interCashNumberLabel.setTextColor(enabledColor);
			this.interCashNumberEdit.setText(interCashNumber);
		}
		
		if(interAmount.equals(zeroValue)){
			this.interAmountCheck.setChecked(false);
			this.interAmountEdit.setEnabled(false);
			this.interAmountLabel.setTextColor(disabledColor);
		}else{
			this.interAmountCheck.setChecked(true);
			this.interAmountEdit.setEnabled(true);
			this.interAmountLabel.setTextColor(enabledColor);
			this.interAmountEdit.setText(interAmount);
		}
		
		if(interNumber.equals(zeroValue)){
			this.interNumberCheck.setChecked(false);
			this.interNumberEdit.setEnabled(false);
			this.interNumberLabel.setTextColor(disabledColor);
		}else{
			this.interNumberCheck.setChecked(true);
			this.interNumberEdit.setEnabled(true);
			this.interNumberLabel.setTextColor(enabledColor);
			this.interNumberEdit.setText(interNumber);
		}
		
		if(txnInterLimit.equals(zeroValue)){
			this.txnInterLimitCheck.setChecked(false);
			this.txnInterLimitEdit.setEnabled(false);
			this.txnInterLimitLabel.setTextColor(disabledColor);
		}else{
			this.txnInterLimitCheck.setChecked(true);
			this.txnInterLimitEdit.setEnabled(true);
			this.txnInterLimitLabel.setTextColor(enabledColor);
			this.txnInterLimitEdit.setText(txnInterLimit);
		}
	}
	
	/**
	 * Worked cases: "" fails, "0" and "050" fail on the leading zero, "12.5" fails on the dot, and
	 * "120" passes.
	 */
	private boolean isInvalidAmount(EditText editText){
		// if value has leading zero, it's invalid
		// if value contains decimal point, it's invalid
		String input = editText.getText().toString();
		boolean hasLeadingZero = input.startsWith("0");
		boolean isDecimal = input.contains(".");
		// An empty input counts as invalid, so a ticked box with nothing typed blocks submit.
		boolean isEmpty = input.equals("");
		boolean invalid = hasLeadingZero
				|| isDecimal
				|| isEmpty;
		return invalid;
	}
	
	private void initViews(){
		// Reads the org list from the "resp" intent extra and resolves both label colours; it
		// touches no views, so it may run before findViews.
		OrgListResponse resp = (OrgListResponse) this.getIntent().getSerializableExtra("resp");
		orgList = resp.getOrgList();
		enabledColor = getResources().getColor(R.color.color_info_item);
		disabledColor = getResources().getColor(R.color.color_title_subsection);
	}
	
	/**
	 * Needs findViews and initViews done first: it binds orgList to the spinner, showing each
	 * entry's "OrgName" value, and hands spinner selections to an InfoItemSelectedListener built
	 * on this activity.
	 */
	private void setupOrgSpinner(){
		SimpleAdapter adapter = AppUtils.createRawMapAdapter( 
				this, 
				this.orgList, 
				new String[]{"OrgName"});
		this.orgSpinner.setAdapter(adapter);
		this.orgSpinner.setOnItemSelectedListener(new InfoItemSelectedListener(this));
		
		// From here on, every setChecked call that changes a box, including those in
		// bindLimitInfo, runs onCheckedChanged.
		this.otcCashAmountCheck.setOnCheckedChangeListener(this);
		this.otcCashNumberCheck.setOnCheckedChangeListener(this);
		this.atmCashAmountCheck.setOnCheckedChangeListener(this);
		this.atmCashNumberCheck.setOnCheckedChangeListener(this);
		this.retailAmountCheck.setOnCheckedChangeListener(this);
		this.retailNumberCheck.setOnCheckedChangeListener(this);
		this.interCashAmountCheck.setOnCheckedChangeListener(this);
		this.interCashNumberCheck.setOnCheckedChangeListener(this);
		this.interAmountCheck.setOnCheckedChangeListener(this);
		this.interNumberCheck.setOnCheckedChangeListener(this);
		this.txnInterLimitCheck.setOnCheckedChangeListener(this);
		this.submitButton.setOnClickListener(this.submitListener);
	}
	
	/**
	 * Checks ticked inputs in the same order as the request fields and, for the first one
	 * isInvalidAmount rejects, shows one fixed alert and returns without sending; unticked inputs
	 * are never checked. Example: with ATM cash amount unticked and retail amount ticked holding
	 * "0500", the retail check fails and nothing is sent.
	 */
	final void submit(){
		if(otcCashAmountCheck.isChecked() && isInvalidAmount(otcCashAmountEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(otcCashNumberCheck.isChecked() && isInvalidAmount(otcCashNumberEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(atmCashAmountCheck.isChecked() && isInvalidAmount(atmCashAmountEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(atmCashNumberCheck.isChecked() && isInvalidAmount(atmCashNumberEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(retailAmountCheck.isChecked() && isInvalidAmount(retailAmountEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(retailNumberCheck.isChecked() && isInvalidAmount(retailNumberEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(interCashAmountCheck.isChecked() && isInvalidAmount(interCashAmountEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(interCashNumberCheck.isChecked() && isInvalidAmount(interCashNumberEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(interAmountCheck.isChecked() && isInvalidAmount(interAmountEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(interNumberCheck.isChecked() && isInvalidAmount(interNumberEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else if(txnInterLimitCheck.isChecked() && isInvalidAmount(txnInterLimitEdit)){
			showMessage("\u63d0\u793a",
					"\u8bf7\u8bbe\u7f6e\u6574\u6570\u91d1\u989d\uff0c\u6700\u5c0f\u91d1\u989d\u4e3a1\u8d27\u5e01\u5355\u4f4d\uff0c\u6700\u5c0f\u7b14\u6570\u4e3a1\u7b14");
		}else{
			// Every ticked input passed: the spinner goes up, then each limit is sent as its typed
			// text if ticked, else "0", after the card number and org stored by bindLimitInfo.
			showLoading();
			PaymentLimitInfoConfirmRequest request = new PaymentLimitInfoConfirmRequest(
					cardNumber, 
					org, 
					this.otcCashAmountCheck.isChecked()?
							this.otcCashAmountEdit.getText().toString() :
								this.zeroValue, 
					this.otcCashNumberCheck.isChecked()?
							this.otcCashNumberEdit.getText().toString() :
								this.zeroValue, 
					this.atmCashAmountCheck.isChecked()?
							this.atmCashAmountEdit.getText().toString() :
								this.zeroValue, 
					this.atmCashNumberCheck.isChecked()?
							this.atmCashNumberEdit.getText().toString() :
								this.zeroValue, 
					this.retailAmountCheck.isChecked()?
							this.retailAmountEdit.getText().toString() :
								this.zeroValue, 
					this.retailNumberCheck.isChecked()?
							this.retailNumberEdit.getText().toString() :
								this.zeroValue, 
					this.interCashAmountCheck.isChecked()?
							this.interCashAmountEdit.getText().toString() :
								this.zeroValue, 
					this.interCashNumberCheck.isChecked()?
							this.interCashNumberEdit.getText().toString() :
								this.zeroValue, 
					this.interAmountCheck.isChecked()?
							this.interAmountEdit.getText().toString() :
								this.zeroValue, 
					this.interNumberCheck.isChecked()?
							this.interNumberEdit.getText().toString() :
								this.zeroValue, 
					this.txnInterLimitCheck.isChecked()?
							this.txnInterLimitEdit.getText().toString() :
								this.zeroValue);
			// The reply goes to an InfoCallback holding this activity; the loading dialog stays up
			// until something dismisses it, which showMessage does if it is called.
			request.sendAsync(this, new InfoCallback(this));
		}
	}
	
	/**
	 * IDs pair up by suffix: each cb_limit_X checkbox goes with the et_limit_X input and
	 * tv_limit_X label, the pairing that bindLimitInfo and onCheckedChanged depend on.
	 */
	private void findViews(){
		this.otcCashAmountCheck = (CheckBox)findViewById(R.id.cb_limit_cash_amount);
		this.otcCashNumberCheck = (CheckBox)findViewById(R.id.cb_limit_cash_number);
		this.atmCashAmountCheck = (CheckBox)findViewById(R.id.cb_limit_atm_cash_amount);
		this.atmCashNumberCheck = (CheckBox)findViewById(R.id.cb_limit_atm_cash_number);
		this.retailAmountCheck = (CheckBox)findViewById(R.id.cb_limit_retail_amount);
		this.retailNumberCheck = (CheckBox)findViewById(R.id.cb_limit_retail_number);
		this.interCashAmountCheck = (CheckBox)findViewById(R.id.cb_limit_int_cash_amount);
		this.interCashNumberCheck = (CheckBox)findViewById(R.id.cb_limit_int_cash_number);
		this.interAmountCheck = (CheckBox)findViewById(R.id.cb_limit_int_amount);
		this.interNumberCheck = (CheckBox)findViewById(R.id.cb_limit_int_number);
		this.txnInterLimitCheck = (CheckBox)findViewById(R.id.cb_limit_int_trans);
		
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
		
		this.otcCashAmountEdit = (EditText)findViewById(R.id.et_limit_cash_amount);
		this.otcCashNumberEdit = (EditText)findViewById(R.id.et_limit_cash_number);
		this.atmCashAmountEdit = (EditText)findViewById(R.id.et_limit_atm_cash_amount);
		this.atmCashNumberEdit = (EditText)findViewById(R.id.et_limit_atm_cash_number);
		this.retailAmountEdit = (EditText)findViewById(R.id.et_limit_retail_amount);
		this.retailNumberEdit = (EditText)findViewById(R.id.et_limit_retail_number);
		this.interCashAmountEdit = (EditText)findViewById(R.id.et_limit_int_cash_amount);
		this.interCashNumberEdit = (EditText)findViewById(R.id.et_limit_int_cash_number);
		this.interAmountEdit = (EditText)findViewById(R.id.et_limit_int_amount);
		this.interNumberEdit = (EditText)findViewById(R.id.et_limit_int_number);
		this.txnInterLimitEdit = (EditText)findViewById(R.id.et_limit_int_trans);
		
		this.submitButton = (Button)findViewById(R.id.b_submit);
		this.orgSpinner = (Spinner)findViewById(R.id.sp_card_org);
	}
	
	private void initUi(){
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31,
				"\u4ea4\u6613\u9650\u989d\u8bbe\u7f6e");
		showLeftIcon(12);
		showActionButton(21);
	}
	
	private void showLoading(){
		// Returns early while a loading dialog is already showing, so a repeated submit does not
		// stack a second spinner.
		if(this.loadingDialog != null && loadingDialog.isShowing()) return;
		this.loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
		this.loadingDialog.show();
	}
	
	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		// The left icon acts as back navigation after the base class has handled the click.
		this.onBackPressed();
	}
	
	@Override
	public void onActionClick() {
		// home button
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		// CLEAR_TOP closes the activities stacked above an existing home screen in the task, this
		// one included, rather than adding another copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * Runs for each of the eleven checkboxes, on user taps and on state-changing setChecked calls
	 * alike; other IDs fall through untouched. Unticking disables the input, empties it and greys
	 * the label, while ticking only re-enables and recolours, so a box re-ticked after being
	 * cleared starts empty and fails isInvalidAmount until something is typed.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch(buttonView.getId()){
		case R.id.cb_limit_cash_amount:
			if(isChecked){
				this.otcCashAmountEdit.setEnabled(true);
				this.otcCashAmountLabel.setTextColor(enabledColor);
			}else{
				this.otcCashAmountEdit.setEnabled(false);
				this.otcCashAmountEdit.setText("");
				this.otcCashAmountLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_cash_number:
			if(isChecked){
				this.otcCashNumberEdit.setEnabled(true);
				this.otcCashNumberLabel.setTextColor(enabledColor);
			}else{
				this.otcCashNumberEdit.setEnabled(false);
				this.otcCashNumberEdit.setText("");
				this.otcCashNumberLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_atm_cash_amount:
			if(isChecked){
				this.atmCashAmountEdit.setEnabled(true);
				this.atmCashAmountLabel.setTextColor(enabledColor);
			}else{
				this.atmCashAmountEdit.setEnabled(false);
				this.atmCashAmountEdit.setText("");
				this.atmCashAmountLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_atm_cash_number:
			if(isChecked){
				this.atmCashNumberEdit.setEnabled(true);
				this.atmCashNumberLabel.setTextColor(enabledColor);
			}else{
				this.atmCashNumberEdit.setEnabled(false);
				this.atmCashNumberEdit.setText("");
				this.atmCashNumberLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_retail_amount:
			if(isChecked){
				this.retailAmountEdit.setEnabled(true);
				this.retailAmountLabel.setTextColor(enabledColor);
			}else{
				this.retailAmountEdit.setEnabled(false);
				this.retailAmountEdit.setText("");
				this.retailAmountLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_retail_number:
			if(isChecked){
				this.retailNumberEdit.setEnabled(true);
				this.retailNumberLabel.setTextColor(enabledColor);
			}else{
				this.retailNumberEdit.setEnabled(false);
				this.retailNumberEdit.setText("");
				this.retailNumberLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_int_cash_amount:
			if(isChecked){
				this.interCashAmountEdit.setEnabled(true);
				this.interCashAmountLabel.setTextColor(enabledColor);
			}else{
				this.interCashAmountEdit.setEnabled(false);
				this.interCashAmountEdit.setText("");
				this.interCashAmountLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_int_cash_number:
			if(isChecked){
				this.interCashNumberEdit.setEnabled(true);
				this.interCashNumberLabel.setTextColor(enabledColor);
			}else{
				this.interCashNumberEdit.setEnabled(false);
				this.interCashNumberEdit.setText("");
				this.interCashNumberLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_int_amount:
			if(isChecked){
				this.interAmountEdit.setEnabled(true);
				this.interAmountLabel.setTextColor(enabledColor);
			}else{
				this.interAmountEdit.setEnabled(false);
				this.interAmountEdit.setText("");
				this.interAmountLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_int_number:
			if(isChecked){
				this.interNumberEdit.setEnabled(true);
				this.interNumberLabel.setTextColor(enabledColor);
			}else{
				this.interNumberEdit.setEnabled(false);
				this.interNumberEdit.setText("");
				this.interNumberLabel.setTextColor(disabledColor);
			}
			break;
		case R.id.cb_limit_int_trans:
			if(isChecked){
				this.txnInterLimitEdit.setEnabled(true);
				this.txnInterLimitLabel.setTextColor(enabledColor);
			}else{
				this.txnInterLimitEdit.setEnabled(false);
				this.txnInterLimitEdit.setText("");
				this.txnInterLimitLabel.setTextColor(disabledColor);
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.tradinglimitset_payment_limit_info);
		// initUi comes first so dialogFactory exists; initViews and findViews must both precede
		// setupOrgSpinner, which needs orgList and the found spinner and checkboxes.
		initUi();
		initViews();
		findViews();
		setupOrgSpinner();
	}
}
