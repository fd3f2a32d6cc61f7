/*
 * Second step of the DIY card application form, built on form values already held in
 * OptionCodeTable.formData. It shows the stored Chinese name and ID number and collects the pinyin
 * surname and given name, the ID expiry date, the mobile number and the email address.
 * validateAndSubmit checks the fields in a fixed order and shows a toast for the first failure
 * only. When every check passes, it shows a loading dialog, stores the English name, and sends
 * DiyApplyCheck1Request asynchronously with Customer1SubmitCallback. showResult then replaces the
 * loading dialog with a confirm dialog.
 */
package com.sylador.creditcard.activity.diy;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.DiyApplyCheck1Request;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Calendar;
import java.util.Locale;

public class NewCustomer1Activity extends BaseActivity {
	private TextView nameCnText, idNoText, subBranchText;
	EditText surnameEdit, givenNameEdit, mobileEdit, emailEdit;
	TextView expiryDateText;
	Dialog loadingDialog;
	Dialog resultDialog;
	private final String branchNotice = "尊敬的客户，您选择的领卡网点地址为:";
	int expiryYear;
	int month;
	int day;
	String expiryDate;
	private Button submitButton;

	private DialogFactory dialogHelper;

	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickListener(this);

	private View.OnClickListener dialogClickListener = new DialogDismissListener(this);
	private SingleClickListener submitListener = new Customer1ClickHandler(this); 

	/**
	 * Requires showLoading to have run first, since it dismisses loadingDialog without a null
	 * check.
	 */
	void showResult(String title, String content) {
		loadingDialog.dismiss();
		resultDialog = dialogHelper.createConfirmDialog(
				2, true, title, content,
				dialogClickListener);
		resultDialog.show();
	}

	/**
	 * A new loading dialog is created only when none is showing, so repeated submits do not stack
	 * dialogs.
	 */
	private void showLoading() {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogHelper.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing home activity forward and clears the
		// activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void initViews() {
		showLeftIcon(12);
		showStatusMessage(31, "DIY办卡");
		showActionButton(21);
		subBranchText = (TextView) findViewById(R.id.itemTextView);
		dialogHelper = new DialogFactory(this);
		nameCnText = (TextView) findViewById(R.id.activity_field_name_cn_value);
		idNoText = (TextView) findViewById(R.id.activity_field_identity_num_value);
		// formData must already hold non-null nameCn, idNo, GetCardFlag and CustomerFlag, because
		// each value is read with toString.
		nameCnText.setText(OptionCodeTable.formData.get("nameCn").toString());
		idNoText.setText(OptionCodeTable.formData.get("idNo").toString());
		surnameEdit = (EditText) findViewById(R.id.activity_field_first_letter_value);
		givenNameEdit = (EditText) findViewById(R.id.activity_field_middle_letter_value);
		expiryDateText = (TextView) findViewById(R.id.activity_field_expired_date_value);
		initExpiryDate();
		mobileEdit = (EditText) findViewById(R.id.activity_field_mobile_value);
		emailEdit = (EditText) findViewById(R.id.activity_field_email_address_value);
		submitButton = (Button) findViewById(R.id.activity_submit_button);
		submitButton.setOnClickListener(submitListener);
		// A GetCardFlag of "1" shows the pickup branch address and "2" hides it; any other value
		// leaves the view as the layout set it.
		if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("1")) {
			subBranchText.setVisibility(View.VISIBLE);
			subBranchText
					.setText(branchNotice
							+ OptionCodeTable.formData.get("DiySubBranch_add"));
			MessageUtil.showTip(this, "我进了柜台");
		} else if (OptionCodeTable.formData.get("GetCardFlag").toString()
				.equals("2")) {
			subBranchText.setVisibility(View.GONE);
			MessageUtil.showTip(this, "我进了邮寄");
		}
		expiryDateText.setOnClickListener(new DatePickerOpenListener(this));
		
	}

	/**
	 * Sets the default expiry date to today plus five years, kept both as yyyyMMdd for the request
	 * and as yyyy/MM/dd for display.
	 */
	public void initExpiryDate() {
		Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
		currentCalendar.setTime(new java.util.Date());
		// Adding years with Calendar clamps an invalid day, so a 29 February start moves to 28
		// February.
		currentCalendar.add(Calendar.YEAR, 5);
		expiryYear = currentCalendar.get(Calendar.YEAR);
		month = currentCalendar.get(Calendar.MONTH);
		day = currentCalendar.get(Calendar.DAY_OF_MONTH);
		// MONTH is zero-based, hence month + 1; month 2 and day 7 take the second branch, which
		// pads both parts to give yyyy0307 and yyyy/03/07.
		if ((month + 1) < 10 && day >= 10) {
			expiryDate = expiryYear + "0" + (month + 1) + day;
			expiryDateText.setText(expiryYear + "/0" + (month + 1) + "/" + day);
		} else if ((month + 1) < 10 && day < 10) {
			expiryDate = expiryYear + "0" + (month + 1) + "0" + day;
			expiryDateText.setText(expiryYear + "/0" + (month + 1) + "/0" + day);
		} else if ((month + 1) >= 10 && day < 10) {
			expiryDate = expiryYear + "" + (month + 1) + "0" + day;
			expiryDateText.setText(expiryYear + "/" + (month + 1) + "/0" + day);
		} else {
			expiryDate = expiryYear + "" + (month + 1) + day;
			expiryDateText.setText(expiryYear + "/" + (month + 1) + "/" + day);
		}
	}

	/**
	 * Checks run one at a time: surname and given name (1 to 40 characters), then the displayed
	 * expiry text (1 to 10 characters), then the mobile, then the email. Only the first failing
	 * field produces a toast.
	 */
	public void validateAndSubmit() {
		if (surnameEdit.getText().toString().length() == 0
				|| surnameEdit.getText().toString().length() > 40) {
			if (surnameEdit.getText().toString().length() == 0) {
				MessageUtil.showToast(this, "姓拼音不能为空，请重新输入");
			} else {
				MessageUtil.showToast(this, "姓拼音的长度不能大于40个字符，请重新输入");
			}
		} else {
			if (givenNameEdit.getText().toString().length() == 0
					|| givenNameEdit.getText().toString().length() > 40) {
				if (givenNameEdit.getText().toString().length() == 0) {
					MessageUtil.showToast(this, "名拼音不能为空，请重新输入");
				} else {
					MessageUtil.showToast(this, "名拼音的长度不能大于40个字符，请重新输入");
				}
			} else {
				// The length is checked on the displayed yyyy/MM/dd text, which is exactly 10
				// characters, while the request sends the compact expiryDate field.
				if (expiryDateText.getText().toString().length() == 0
						|| expiryDateText.getText().toString().length() > 10) {
					if (expiryDateText.getText().toString().length() == 0) {
						MessageUtil.showToast(this, "证件到期日不能为空，请重新输入");
					} else {
						MessageUtil.showToast(this, "证件到期日的长度不能大于10个字符，请重新输入");
					}
				} else {
					// The mobile number must be exactly 11 characters; the inner check only picks
					// which toast message to show.
					if (mobileEdit.getText().toString().length() == 0
							|| mobileEdit.getText().toString().length() != 11) {
						if (mobileEdit.getText().toString().length() == 0) {
							MessageUtil.showToast(this, "手机号码不能为空，请重新输入");
						} else {
							MessageUtil.showToast(this, "手机号码的长度不能小于11数字，请重新输入");
						}
					} else {
						if (emailEdit.getText().toString().length() == 0
								|| emailEdit.getText().toString().length() > 40) {
							if (emailEdit.getText().toString().length() == 0) {
								MessageUtil.showToast(this, "电子邮箱不能为空，请重新输入");
							} else {
								MessageUtil.showToast(this,
										"电子邮箱的长度不能大于40个字符，请重新输入");
							}
						} else {
							showLoading();
							// nameEn is stored as the surname and given name joined by a single
							// space, for use by later steps.
							OptionCodeTable.formData.put("nameEn",
									surnameEdit.getText().toString() + " "
											+ givenNameEdit.getText().toString());
							// The literal "A" is passed between the ID number argument and the
							// name arguments, unchanged from the form data.
							DiyApplyCheck1Request request = new DiyApplyCheck1Request(
									OptionCodeTable.formData.get("nameCn")
											.toString(), surnameEdit.getText()
											.toString(), givenNameEdit.getText()
											.toString(),
									"A",
									OptionCodeTable.formData.get("idNo")
											.toString(), expiryDate, mobileEdit
											.getText().toString(), emailEdit
											.getText().toString(),
									OptionCodeTable.formData.get("CustomerFlag")
											.toString());
							request.sendAsync(this, new Customer1SubmitCallback(
									this));
						}
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated through inflateContent before initViews, which looks up views in
		// it.
		inflateContent(R.layout.activity_new_customer_1);
		dialogHelper = new DialogFactory(this);
		initViews();
	}
}
