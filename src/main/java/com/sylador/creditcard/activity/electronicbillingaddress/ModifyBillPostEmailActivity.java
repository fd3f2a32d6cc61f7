/*
 * Shows whether the bill email change succeeded, judged from the AlertResponse it is started with,
 * and may offer a follow-up change of how bills are posted. onCreate must run initViews before
 * readResponse, because readResponse writes the result text and icon. When the alert flag is Y and
 * the return code is 000000, setupViews opens a confirm dialog. ModifyResendDialogClick may then
 * call submitEmail, which queries the post way and hands the reply to ModifyEmailCallback. Both
 * the back button and the system back key lead to the home screen.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.BillPostWayQuery;
import com.sylador.creditcard.response.AlertResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class ModifyBillPostEmailActivity extends BaseActivity {	

	private ImageView resultIcon;
	private TextView resultText;
	private Button confirmButton;

	// generated objects
	private DialogFactory dialogHelper;
	Dialog loadingDialog;
	Dialog firstDialog;
	Dialog secondDialog;

	// server data
	private String flag;
	private String email;
	private String resultCode;

	private SingleClickListener backListener = new ModifyBackClick(this);
	private View.OnClickListener firstDialogListener = new ModifyFirstDialogDismiss(this);
	private View.OnClickListener resendListener =  new ModifyResendDialogClick(this);
	
	/**
	 * Dismisses the loading dialog first, so it relies on submitEmail having called showLoading
	 * before the query.
	 */
	void showDialog(String title, String content) {
		loadingDialog.dismiss();
		firstDialog = dialogHelper.createConfirmDialog(
				2,
				true,
				title,
				content,
				firstDialogListener);
		firstDialog.show();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen, and the home intent with CLEAR_TOP then
		// removes the screens stacked above an existing home instance.
		super.onBackPressed();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	private void showConfirmDialog(String title, String content) {
		// This listener receives every button click in the dialog; ModifyResendDialogClick tells
		// the buttons apart by view id.
		secondDialog = dialogHelper.createConfirmDialog(
				1,
				true,
				title,
				content,
				resendListener);
		secondDialog.show();
	}

	/**
	 * Initialize views.
	 */
	private void initViews() {
		resultIcon = (ImageView) findViewById(R.id.modifypostemailresult_icon);
		resultText = (TextView) findViewById(R.id.modifypostemailresult_text);
		confirmButton = (Button) findViewById(R.id.modifypostemailresult_back);
	}

	/**
	 * Read data from intent.
	 */
	private void readResponse() {
		Intent intent = getIntent();
		AlertResponse response = (AlertResponse) intent.getSerializableExtra("resp");
		flag = response.getNeedAlert();
		email = response.getAlertMsg();
		resultCode = response.getHead().getReturnCode();
		// 000000 is the only return code treated as success; any other code, such as 000001, shows
		// the failure text and hides the success icon.
		if ("000000".equals(resultCode)) {
			resultText.setText("修改成功");
			resultIcon.setVisibility(View.VISIBLE);
		} else {
			resultText.setText("修改失败");
			resultIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Setup views.
	 */
	private void setupViews() {
		// The follow-up dialog appears only after a successful change whose alert flag is Y in any
		// letter case; its body is the alert message stored in email.
		if ("Y".equalsIgnoreCase(flag) && "000000".equals(resultCode)) {
			showConfirmDialog("是否修改账单邮寄方式", email);
		}
		confirmButton.setOnClickListener(backListener);
	}

	private void initTitle() {
		dialogHelper = new DialogFactory(this);
		showStatusMessage(31, "电子账单地址");
	}
	
	private void showLoading() {
		// Builds a loading dialog only if none exists or the previous one is hidden.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogHelper.createSimpleDialog(
					4,
					true,
					null);
			loadingDialog.show();
		}
	}

	/**
	 * Query the bill post way and open the page for changing it.
	 */
	final void submitEmail() {
		showLoading();
		new BillPostWayQuery().sendAsync(this,
				new ModifyEmailCallback(this));
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		inflateContent(R.layout.activity_modify_bill_post_email);
		initTitle();
		initViews();
		readResponse();
		setupViews();
	}
}
