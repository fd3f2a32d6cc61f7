/*
 * onCreate finds the seven EditTexts before fillFields, which writes the bundle values into them.
 * The save button goes through saveClickListener to saveCard. That rejects a blank name with a
 * dialog. Otherwise it builds the text with buildUserInfo and appendField, stores it through
 * AppUtils.setQRCodeUserInfo, and returns to QRCodeShowActivity with the text under "userInfo".
 * messageDialog is set by saveCard and closed by dialogDismissListener.
 */
package com.sylador.creditcard.activity.qrcode;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * Edits the stored business card. The fields arrive from QRInfoShowActivity in the Bundle
 * "bundle" (name, tel, email, org, adr, post, remarks). Saving writes the card text in the form
 * QRInputActivity builds and shows the new QR code.
 */
public class QRModifyActivity extends BaseActivity {

	private EditText nameEdit, telEdit, emailEdit, addressEdit, orgEdit, postEdit, remarksEdit;
	private DialogFactory dialogFactory;
	/**
	 * Set just before show, so the dismiss listener never sees it unset once the dialog can be
	 * tapped.
	 */
	private Dialog messageDialog;

	private View.OnClickListener dialogDismissListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			messageDialog.dismiss();
		}
	};

	private SingleClickListener saveClickListener = new SingleClickListener() {
		@Override
		public void onSingleClick(View view) {
			saveCard();
		}
	};

	/**
	 * "MECARD:N:<name>" plus ";TAG:value" for each non-blank field and a closing ';', with the
	 * same tags and "\;" for a ';' in a value as QRInputActivity, so the show screens read it back.
	 */
	private String buildUserInfo() {
		StringBuffer buffer = new StringBuffer();
		// The name is always written, and saveCard has already checked that it is not blank. Only
		// ';' is escaped, so name "A;B" becomes "MECARD:N:A\;B". A ':' in a value stays as it is,
		// which the reader accepts because only the first colon splits.
		buffer.append("MECARD:N:").append(nameEdit.getText().toString().trim().replace(";", "\\;"));
		appendField(buffer, "TEL", telEdit);
		appendField(buffer, "EM", emailEdit);
		appendField(buffer, "ADR", addressEdit);
		appendField(buffer, "ORG", orgEdit);
		appendField(buffer, "TIL", postEdit);
		appendField(buffer, "NOTE", remarksEdit);
		// Name "Ann", tel "123" and the rest blank give "MECARD:N:Ann;TEL:123;".
		buffer.append(";");
		return buffer.toString();
	}

	private void appendField(StringBuffer buffer, String tag, EditText edit) {
		String value = edit.getText().toString().trim();
		// Blank fields are left out entirely, so the reader keeps its "" default for them.
		if (!value.equals("")) {
			buffer.append(";").append(tag).append(":").append(value.replace(";", "\\;"));
		}
	}

	final void saveCard() {
		// Trimming makes a name of spaces count as empty. Nothing is stored in that case.
		if (nameEdit.getText().toString().trim().equals("")) {
			messageDialog = dialogFactory.createConfirmDialog(2, true, "提示", "姓名不能为空，请重新输入",
					dialogDismissListener);
			messageDialog.show();
			return;
		}
		String userInfo = buildUserInfo();
		// Stored before navigating, so the next screen can read the saved card.
		AppUtils.setQRCodeUserInfo(this, userInfo);
		// CLEAR_TOP brings back the QR screen below and drops the detail screen in between.
		Intent intent = new Intent(this, QRCodeShowActivity.class);
		// With SINGLE_TOP as well, an existing QRCodeShowActivity gets the intent through
		// onNewIntent instead of being created again.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("userInfo", userInfo);
		startActivity(intent);
		// Closes this screen even when no QRCodeShowActivity was in the task to clear down to.
		finish();
	}

	private void fillFields() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		// Without the bundle every field starts empty.
		if (bundle == null) {
			return;
		}
		// The "" default also covers keys mapped to null, so setText never gets null.
		nameEdit.setText(bundle.getString("name", ""));
		telEdit.setText(bundle.getString("tel", ""));
		emailEdit.setText(bundle.getString("email", ""));
		// The bundle key "adr" fills the address field.
		addressEdit.setText(bundle.getString("adr", ""));
		orgEdit.setText(bundle.getString("org", ""));
		postEdit.setText(bundle.getString("post", ""));
		remarksEdit.setText(bundle.getString("remarks", ""));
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_qrmodify);
		dialogFactory = new DialogFactory(this);
		showLeftIcon(12);
		showStatusMessage(31, "修改二维码名片");
		showActionButton(21);

		nameEdit = (EditText) findViewById(R.id.qrcode_modify_name_edit);
		telEdit = (EditText) findViewById(R.id.qrcode_modify_tel_edit);
		emailEdit = (EditText) findViewById(R.id.qrcode_modify_email_edit);
		addressEdit = (EditText) findViewById(R.id.qrcode_modify_address_edit);
		orgEdit = (EditText) findViewById(R.id.qrcode_modify_org_edit);
		postEdit = (EditText) findViewById(R.id.qrcode_modify_post_edit);
		remarksEdit = (EditText) findViewById(R.id.qrcode_modify_remarks_edit);
		// Must follow the findViewById calls, which it fills.
		fillFields();
		((Button) findViewById(R.id.qrcode_modify_save_button)).setOnClickListener(saveClickListener);
	}
}
