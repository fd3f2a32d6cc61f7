/*
 * Shows the old and new email addresses from the EmailChangeResponse it is started with, and sends
 * them back as a change request when the user confirms. onCreate runs initTitle first so the
 * dialog factory exists, then readResponse and initViews, and setupViews last because it needs
 * both the data and the views. A submit click shows a loading dialog and sends the request
 * asynchronously. ConfirmBillPostCallback then either opens ModifyBillPostEmailActivity or calls
 * showDialog with the server message. The dialogs are package-visible so the helper listener and
 * callback classes can dismiss them.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.ModifyBillPostEmailRequest;
import com.sylador.creditcard.response.EmailChangeResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class ConfirmBillPostEmailActivity extends BaseActivity {

	// widgets and dialogs
	private TextView firstLineText;
	private TextView secondLineText;
	private Button confirmButton;

	// generated objects
	private DialogFactory dialogHelper;
	Dialog firstDialog;
	Dialog secondDialog;
	Dialog loadingDialog;

	// server data
	private String code;
	private String message;
	private String oldEmail;
	private String newEmail;
	private String note;

	
	private SingleClickListener submitListener = new ConfirmSubmitClick(this);
	private View.OnClickListener firstDialogDismissListener = new ConfirmFirstDialogDismiss(this);
	private View.OnClickListener secondDialogDismissListener =  new ConfirmSecondDialogDismiss(this);
	/**
	 * Dismisses the loading dialog before showing the message, so showLoading must already have
	 * run; submitEmail calls it before each request.
	 */
	void showDialog(String title, String content) {
		loadingDialog.dismiss();
		firstDialog = dialogHelper.createConfirmDialog(
				2,
				true,
				title,
				content,
				firstDialogDismissListener);
		firstDialog.show();
	}
	/**
	 * Initialize views.
	 */
	private void initViews() {
		firstLineText = (TextView) findViewById(R.id.modifypostemailconfirm_first_line);
		secondLineText = (TextView) findViewById(R.id.modifypostemailconfirm_second_line);
		confirmButton = (Button) findViewById(R.id.modifypostemailconfirm_submit);
	}

	/**
	 * Read data from intent.
	 */
	private void readResponse() {
		Intent intent = getIntent();
		EmailChangeResponse response = (EmailChangeResponse) intent.getSerializableExtra("resp");
		code = response.getEcifNo();
		message = response.getPostWay();
		oldEmail = response.getOldEmail();
		newEmail = response.getNewEmail();
		note = response.getAddr();
	}

	/**
	 * Setup views.
	 */
	private void setupViews() {
		// A null or empty address leaves the text that the layout already holds.
		if (oldEmail != null && !"".equals(oldEmail)) {
			firstLineText.setText(oldEmail);
		}
		if (newEmail != null && !"".equals(newEmail)) {
			secondLineText.setText(newEmail);
		}
		confirmButton.setOnClickListener(submitListener);
	}

	/**
	 * Submit the email to be modified to server, and jump to next page.
	 */
	final void submitEmail() {
		showLoading();
		// Sends back the five values read in readResponse; the reply arrives in
		// ConfirmBillPostCallback.
		new ModifyBillPostEmailRequest(code, message, oldEmail, newEmail, note)
				.sendAsync(this, new ConfirmBillPostCallback(this));
	}
	
	private void initTitle() {
		dialogHelper = new DialogFactory(this);
		showLeftIcon(12);
		showStatusMessage(31, "修改账单邮寄方式");
		showActionButton(21);
	}

	private void showLoading() {
		// A new loading dialog is built only when none exists or the last one is hidden, so a
		// second call while one is on screen does not stack another.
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
		// CLEAR_TOP brings back an existing home screen and closes the activities stacked above
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		inflateContent(R.layout.activity_confirm_bill_post_email);
		initTitle();
		readResponse();
		initViews();
		setupViews();
	}
}
