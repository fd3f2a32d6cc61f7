/*
 * Edits an existing automatic repayment setting described by a RepaymentInfoResponse passed under
 * "resp". The screen shows the stored values, lets the user change the amount and pick entries
 * from two code lists, and sends requests whose password is RSA-encrypted with the key from that
 * response. loadingDialog and resultDialog are shared by every step: showLoading opens the loading
 * dialog, and the error, retry and confirm dialogs each replace resultDialog. Listener and
 * callback objects built with this activity drive the flow through its package-private and static
 * members.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CancelAutoRepaymentRequest;
import com.sylador.creditcard.request.CheckAutoRepaymentSettingRequest;
import com.sylador.creditcard.response.RepaymentInfoResponse;
import com.sylador.creditcard.crypto.RsaCrypto;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.jaldano.pwdkeyboard.PasswordEditText;

import java.util.List;
import java.util.Map;

public class ModifyRepaymentSetActivity extends BaseActivity {
	private String accountNo;
	private TextView titleView;
	private TextView subtitleView;
	private String remark;
	private String cardNo;
	private String displayName;
	EditText amountEdit;
	private TextView dateView;
	private Spinner typeSpinner;
	private Spinner bankSpinner;
	private int bankIndex;
	private int typeIndex;
	private String bankName;
	private String bankNo;
	private Button submitButton;
	private String accountName;

	PasswordEditText passwordEdit;
	Dialog loadingDialog;
	Dialog resultDialog;
	private DialogFactory dialogFactory;
	List<Map> bankList;
	List<Map> typeList;
	String sessionKey;
	String token;
	private String bankCode;
	private String secretKey;
	private String mode;
	String custNo;
	String acctNo;

	/**
	 * Dismisses loadingDialog first, so it must follow showLoading; errorListener only closes the
	 * dialog.
	 */
	private void showErrorDialog(String title, String massage) {
		loadingDialog.dismiss();
		resultDialog = dialogFactory.createConfirmDialog(
				2, true, title, massage, errorListener);
		resultDialog.show();
	}

	/**
	 * Same as showErrorDialog, except the button is handled by ModifyRepaymentRetryListener.
	 */
	final void showRetryDialog(String title, String massage) {
		loadingDialog.dismiss();
		resultDialog = dialogFactory.createConfirmDialog(
				2, true, title, massage, new ModifyRepaymentRetryListener(this));
		resultDialog.show();
	}

	/**
	 * Static bridge that lets same-package callbacks reach the private showErrorDialog.
	 */
	static void openErrorDialog(ModifyRepaymentSetActivity activity, String title, String massage) {
		activity.showErrorDialog(title, massage);
	}

	/**
	 * Unlike the other dialogs, this one leaves loadingDialog alone. Its button runs
	 * submitListener, the same handler as the submit button.
	 */
	final void showConfirmDialog(String title, String massage) {
		resultDialog = dialogFactory.createConfirmDialog(
				1, true, title, massage,
				submitListener);
		resultDialog.show();
	}

	private void initViews() {
		Intent intent = getIntent();
		// Throws if the "resp" extra is absent. Each getter feeds the field named on its left, and
		// the later requests send accountName, accountNo and cardNo as filled here.
		RepaymentInfoResponse resp = (RepaymentInfoResponse) intent
				.getSerializableExtra("resp");
		accountName = resp.getCardNo();
		accountNo = resp.getOrg();
		bankCode = resp.getOrgName();
		bankName = resp.getCurrentRepaymentType();
		bankNo = resp.getCurrentRepaymentWay();
		remark = resp.getDebitAcct();
		cardNo = resp.getDebitIssure();
		displayName = resp.getDebitIssureDes();
		custNo = resp.getHasBindCrossLine();
		acctNo = resp.getCancelBindAlertMsg();
		bankList = resp.getRepaymentTypeList();
		typeList = resp.getRepaymentWayList();
		secretKey = resp.getRsaPublicKey();
		mode = resp.getDdFlag();
		// Preselection happens only when the mode flag is "1" or "2"; otherwise both indices stay
		// 0. Each entry's "Code" is compared with the current value and the last match wins. An
		// entry without "Code" throws on toString.
		if (mode != null && ("1".equals(mode) || "2".equals(mode))) {
			for (int i = 0; i < bankList.size(); i++) {
				if (bankName.equals(bankList.get(i).get("Code").toString()))
					bankIndex = i;

			}
			for (int i = 0; i < typeList.size(); i++)
				if (bankNo.equals(typeList.get(i).get("Code").toString()))
					typeIndex = i;
		}
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.modify_title);
		subtitleView = (TextView) findViewById(R.id.modify_subtitle);
		amountEdit = (EditText) findViewById(R.id.modify_amount);
		dateView = (TextView) findViewById(R.id.modify_date);
		typeSpinner = (Spinner) findViewById(R.id.modify_type);
		bankSpinner = (Spinner) findViewById(R.id.modify_bank);
		passwordEdit = (PasswordEditText) findViewById(R.id.modify_password);
		submitButton = (Button) findViewById(R.id.modify_submit);
	}

	private void setupViews() {
		titleView.setText(accountName);
		subtitleView.setText(bankCode);
		// remark must not be null. An empty remark leaves the amount field as the layout defines
		// it.
		if (remark.length() != 0) {
			amountEdit.setText(remark);
		}
		dateView.setText(displayName);
		titleView.setText(accountName);
		titleView.setText(accountName);
		titleView.setText(accountName);

		submitButton.setOnClickListener(submitListener);

		// typeSpinner lists bankList entries by their "Des" text and starts at bankIndex.
		// bankSpinner below does the same with typeList and typeIndex.
		SimpleAdapter adapter = AppUtils.createRawMapAdapter(this, bankList,
				new String[] { "Des" });
		typeSpinner.setAdapter(adapter);
		typeSpinner.setSelection(bankIndex);
		typeSpinner
				.setOnItemSelectedListener(new ModifyRepaymentCodeSelectedListener(this));

		SimpleAdapter adapter2 = AppUtils.createRawMapAdapter(this, typeList,
				new String[] { "Des" });
		bankSpinner.setAdapter(adapter2);
		bankSpinner.setSelection(typeIndex);
		bankSpinner
				.setOnItemSelectedListener(new ModifyRepaymentNumSelectedListener(this));
	}

	private void initPage() {
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31, "修改自动还款设置");
		showLeftIcon(12);
		showActionButton(21);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.ac_modify_repayment_setting);
		// initPage creates dialogFactory before any dialog can be needed. initViews reads the
		// intent before bindViews and setupViews fill the views from it.
		initPage();
		initViews();
		bindViews();
		setupViews();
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
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	private OnClickListener errorListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			resultDialog.dismiss();
		}
	};
	private OnClickListener cancelListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			resultDialog.dismiss();
		}
	};

	final void submitModify() {
		// Needs resultDialog to be set already. It closes that dialog, shows the loader, then
		// sends the cancel request.
		if (resultDialog.isShowing()) {
			resultDialog.dismiss();
		}
		showLoading();
		new CancelAutoRepaymentRequest(accountName, accountNo, sessionKey,
				token).sendAsync(this, new ModifyRepaymentCancelCallback(this));

	}

	private SingleClickListener submitListener = new ModifyRepaymentClickHandler(this);

	final void submitRepayment() {
		showLoading();
		String password = passwordEdit.getText().toString();
		// The raw password is encrypted with the response's public key before it goes into the
		// request; the amount is sent trimmed.
		String encryptedPassword = RsaCrypto.encryptRsa(password,secretKey);
		CheckAutoRepaymentSettingRequest request = new CheckAutoRepaymentSettingRequest(
				accountName, accountNo, sessionKey, token, amountEdit.getText()
						.toString().trim(), cardNo,
				encryptedPassword);
		request.sendAsync(this, new ModifyRepaymentConfirmCallback(this));

	}

	private void showLoading() {
		// Creates a new loading dialog only when none is showing, so repeated calls don't stack
		// dialogs. A dismissed dialog gets replaced.
		if (loadingDialog == null || loadingDialog.isShowing() == false) {
			loadingDialog = dialogFactory.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}
}
