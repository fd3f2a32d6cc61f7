/*
 * onCreate builds the DialogFactory before setupViews, so showLoading and showMessage always have
 * a factory. setupViews turns the "resp" extra into typeList and wires the type spinner, the two
 * password fields and the submit button. submit validates with InputValidator first. Only when
 * that passes does it show the loading dialog and send CardActivityExtendRequest with selectedType
 * and both fields, leaving the answer to ValidateResponseCallback. selectedType starts as "" and
 * is sent as it is if no selection replaces it.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CardActivityExtendRequest;
import com.sylador.creditcard.response.ConsumeTypeResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Last input step of card activation: the consume type offered by the server (its "Type" goes
 * out as DomRtlPin) and the trade password typed twice (CardPwd and CardPwdC). Success opens
 * CardActivationSuccessActivity.
 */
public class CardValidateActivity extends BaseActivity {

	public EditText passwordInput;
	public EditText confirmInput;
	/**
	 * Consume types from the response. setupViews makes it non-null, and an empty list hides the
	 * type row.
	 */
	List<Map> typeList;
	String selectedType = "";
	Dialog loadingDialog;
	Dialog messageDialog;
	private DialogFactory dialogFactory;

	/**
	 * Shared by every message dialog that showMessage builds.
	 */
	private View.OnClickListener messageDismissListener = new ValidateDismissClickListener(this);

	/**
	 * Closes any loading dialog first, so the message dialog is the only one left on screen.
	 */
	void showMessage(String title, String message) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Replaces the previous reference, so the dismiss listener closes only the newest message
		// dialog.
		messageDialog = dialogFactory.createConfirmDialog(2, true, title, message,
				messageDismissListener);
		messageDialog.show();
	}

	private void showLoading() {
		// A new loading dialog is made only when none is showing, so repeated submits do not stack
		// dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	/**
	 * A validator message is shown as a toast and nothing is sent.
	 */
	final void submit() {
		String result = InputValidator.validateTradePassword(this);
		// A null or empty validator result means the passwords passed.
		if (result == null || "".equals(result)) {
			showLoading();
			// Values are read when sending, so edits made while the loading dialog shows are not
			// picked up later.
			new CardActivityExtendRequest(selectedType, passwordInput.getText().toString(),
					confirmInput.getText().toString()).sendAsync(this, new ValidateResponseCallback(this));
		} else {
			MessageUtil.showToast(this, result);
		}
	}

	private void setupViews() {
		ConsumeTypeResponse response = (ConsumeTypeResponse) getIntent().getSerializableExtra("resp");
		// A missing extra or a null list ends up as an empty list, so the adapter and isEmpty
		// below never see null.
		typeList = response == null ? null : response.getConsumeTypeList();
		if (typeList == null) {
			typeList = new ArrayList<Map>();
		}
		passwordInput = (EditText) findViewById(R.id.validate_password_input);
		confirmInput = (EditText) findViewById(R.id.validate_confirm_input);
		Spinner typeSpinner = (Spinner) findViewById(R.id.validate_type_spinner);
		// Each spinner row shows the "Type" value of its map.
		typeSpinner.setAdapter(AppUtils.createRawMapAdapter(this, typeList, new String[] { "Type" }));
		typeSpinner.setOnItemSelectedListener(new ValidateTypeSelectListener(this));
		((LinearLayout) findViewById(R.id.validate_type_layout))
				.setVisibility(typeList.isEmpty() ? View.GONE : View.VISIBLE);
		((Button) findViewById(R.id.validate_submit_button))
				.setOnClickListener(new ValidateSubmitClickListener(this));
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		// CLEAR_TOP drops screens above HomeAcitvity when it is already in the task. This method
		// does not finish this activity itself.
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_card_validate);
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31, "卡片激活");
		showLeftIcon(12);
		showActionButton(21);
		setupViews();
	}
}
