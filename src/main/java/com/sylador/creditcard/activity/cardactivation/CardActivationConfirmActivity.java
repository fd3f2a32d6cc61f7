/*
 * Shows the entered card and ID details for confirmation and posts the activation request.
 * onCreate sets up the screen, then loadIntentData reads the extras and derives codeRequired
 * before setupViews uses it to show or hide the code field. submit checks the code, shows a
 * loading dialog and sends the request with a ConfirmResponseCallback. showMessage clears that
 * loading dialog before the message dialog appears.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CardActivityConfirmRequest;
import com.sylador.creditcard.response.ActivateCodeResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

/**
 * Second step of card activation. It shows the card and ID details entered on ToCardActivity,
 * asks for the activation code when the server's AtivateCodeFlag is "1", and sends the
 * confirmation; the reply (consume types) opens CardValidateActivity.
 */
public class CardActivationConfirmActivity extends BaseActivity {

	Dialog loadingDialog;
	Dialog messageDialog;
	private DialogFactory dialogFactory;

	private ActivateCodeResponse response;
	private String cardNo;
	private String month;
	private String year;
	private String idType;
	private String idNo;
	private String idDes;
	private boolean codeRequired;

	private EditText codeInput;

	/**
	 * Built at field initialisation with this activity; it is handed to every message dialog
	 * showMessage creates.
	 */
	private View.OnClickListener messageDismissListener = new ConfirmDismissClickListener(this);

	/**
	 * Closes any loading dialog first, so the message dialog is the only one left on screen.
	 */
	void showMessage(String title, String message) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		messageDialog = dialogFactory.createConfirmDialog(2, true, title, message,
				messageDismissListener);
		messageDialog.show();
	}

	private void showLoading() {
		// A loading dialog that is already showing is kept, so repeated submits stack no second
		// one.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	/**
	 * The expiry year arrives with four digits; like the validate request, only the last two are
	 * sent.
	 */
	final void submit() {
		String code = codeInput.getText().toString().trim();
		// When no code is required an empty code is sent as is.
		if (codeRequired && "".equals(code)) {
			MessageUtil.showToast(this, "激活码不能为空，请重新输入！");
			return;
		}
		// A null or shorter year is sent unchanged.
		String shortYear = year != null && year.length() >= 4 ? year.substring(year.length() - 2) : year;
		showLoading();
		// The reply comes back through the callback, which is given this activity.
		new CardActivityConfirmRequest(cardNo, code, shortYear, month, idType, idNo)
				.sendAsync(this, new ConfirmResponseCallback(this));
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		response = (ActivateCodeResponse) intent.getSerializableExtra("resp");
		cardNo = intent.getStringExtra("cardNo");
		month = intent.getStringExtra("month");
		year = intent.getStringExtra("year");
		idType = intent.getStringExtra("idType");
		idNo = intent.getStringExtra("idNo");
		idDes = intent.getStringExtra("idDes");
		// False when the extras hold no response, so the code field is hidden and an empty code is
		// accepted.
		codeRequired = response != null && "1".equals(response.getActivateCodeFlag());
	}

	/**
	 * Card and ID numbers are masked through AppUtils; the expiry is shown as year-month exactly
	 * as received.
	 */
	private void setupViews() {
		((TextView) findViewById(R.id.confirm_card_no_text)).setText(AppUtils.maskCardNumber(cardNo));
		((TextView) findViewById(R.id.confirm_expire_text)).setText(year + "-" + month);
		((TextView) findViewById(R.id.confirm_id_type_text)).setText(idDes);
		((TextView) findViewById(R.id.confirm_id_no_text)).setText(AppUtils.maskIdNumber(idNo));
		codeInput = (EditText) findViewById(R.id.confirm_code_input);
		((LinearLayout) findViewById(R.id.confirm_code_layout))
				.setVisibility(codeRequired ? View.VISIBLE : View.GONE);
		((Button) findViewById(R.id.confirm_submit_button))
				.setOnClickListener(new ConfirmSubmitClickListener(this));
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
		// CLEAR_TOP closes the activities above an existing home screen in the task instead of
		// stacking them under a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_card_activation_confirm);
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31, "卡片激活");
		showLeftIcon(12);
		showActionButton(21);
		// Must run before setupViews, which needs codeRequired and the extras.
		loadIntentData();
		setupViews();
	}
}
