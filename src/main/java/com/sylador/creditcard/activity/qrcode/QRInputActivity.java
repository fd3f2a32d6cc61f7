/*
 * A form where the user types card fields, optionally prefilled from the server, and then
 * generates the QR card. onCreate creates dialogFactory in initTitleBar, reads the "userInfo"
 * extra, binds the edit texts and attaches the button listener. The upload button requests the
 * user's stored profile and copies each non-blank value into its edit text. The generate button
 * requires a name, builds the MECARD text, stores it through AppUtils, opens QRCodeShowActivity
 * with it and finishes this screen. Server errors appear in a message dialog that also closes any
 * loading dialog.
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
import com.sylador.creditcard.request.AutoFillUserRequest;
import com.sylador.creditcard.response.MapResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Map;

public class QRInputActivity extends BaseActivity {

	/**
	 * Set from the "userInfo" extra in initViews. generateCard builds its own local string of the
	 * same name.
	 */
	private String userInfo;
	EditText nameEdit, telEdit, emailEdit, addressEdit, companyEdit, jobEdit, remarksEdit;// 姓名、电话、邮箱、地址、公司、职位、备注
	private Button uploadButton;// 上传
	private Button generateButton;// 生成
	private String name = "";
	private String tel = "";
	private String email = "";
	private String address = "";
	private String company = "";
	private String job = "";
	private String remarks = "";

	Dialog loadingDialog, messageDialog;
	private DialogFactory dialogFactory;

	/**
	 * 运行时填充各表项
	 */
	private void fillFromMap(Map<?, ?> fillData) {
		// Every key must be present, because get returns null for a missing key and toString then
		// throws. Each value is trimmed and copied only if it is non-empty, so a blank server
		// value leaves what the user typed.
		if (fillData.get("CCUserName").toString().trim() != null
				&& !fillData.get("CCUserName").toString().trim().equals(""))
			nameEdit.setText(fillData.get("CCUserName").toString().trim());
		if (fillData.get("CCUserPhoneNumber").toString().trim() != null
				&& !fillData.get("CCUserPhoneNumber").toString().trim().equals(""))
			telEdit.setText(fillData.get("CCUserPhoneNumber").toString().trim());
		if (fillData.get("CCUserEmail").toString().trim() != null
				&& !fillData.get("CCUserEmail").toString().trim().equals(""))
			emailEdit.setText(fillData.get("CCUserEmail").toString().trim());
		if (fillData.get("CCUserAdress").toString().trim() != null
				&& !fillData.get("CCUserAdress").toString().trim().equals(""))
			addressEdit.setText(fillData.get("CCUserAdress").toString().trim());
		if (fillData.get("CCUserCompany").toString().trim() != null
				&& !fillData.get("CCUserCompany").toString().trim().equals(""))
			companyEdit.setText(fillData.get("CCUserCompany").toString().trim());
		if (fillData.get("CCUserJob").toString().trim() != null
				&& !fillData.get("CCUserJob").toString().trim().equals(""))
			jobEdit.setText(fillData.get("CCUserJob").toString().trim());
		if (fillData.get("RemarkMsg").toString().trim() != null
				&& !fillData.get("RemarkMsg").toString().trim().equals(""))
			remarksEdit.setText(fillData.get("RemarkMsg").toString().trim());
	}

	/**
	 * 对话框消失事件监听器
	 */
	private View.OnClickListener dialogDismissListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			messageDialog.dismiss();
		}
	};

	/**
	 * 显示提示信息
	 * 
	 */
	private void showMessage(String title, String message) {
		// Any loading dialog still showing is closed first. The failure path of loadAutoFill
		// relies on this to remove its spinner.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		messageDialog = dialogFactory.createConfirmDialog(2, true, title, message,
				dialogDismissListener);
		messageDialog.show();
	}

	/**
	 * 获取传入的用户信息
	 */
	private void initViews() {
		Intent receivedIntent = getIntent();
		userInfo = receivedIntent.getStringExtra("userInfo");
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		// Creating dialogFactory here, first in onCreate, makes it ready before any button can
		// request a dialog.
		dialogFactory = new DialogFactory(this);

		showLeftIcon(12);
		showStatusMessage(31, "二维码名片");
		showActionButton(21);
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		nameEdit = (EditText) findViewById(R.id.qrcode_input_name_edit);
		telEdit = (EditText) findViewById(R.id.qrcode_input_tel_edit);
		emailEdit = (EditText) findViewById(R.id.qrcode_input_email_edit);
		addressEdit = (EditText) findViewById(R.id.qrcode_input_address_edit);
		companyEdit = (EditText) findViewById(R.id.qrcode_input_organization_edit);
		jobEdit = (EditText) findViewById(R.id.qrcode_input_job_edit);
		remarksEdit = (EditText) findViewById(R.id.qrcode_input_remarks_edit);

		uploadButton = (Button) findViewById(R.id.qrcode_input_upload_button);
		generateButton = (Button) findViewById(R.id.qrcode_input_generate_button);
	}

	/**
	 * 初始化表项与状态
	 */
	private void prefillFields() {
		// Each field is copied into its edit text only when non-empty, so empty fields keep the
		// layout's default text.
		if (!name.equals("")) {
			nameEdit.setText(name);
		}
		if (!tel.equals("")) {
			telEdit.setText(tel);
		}
		if (!email.equals("")) {
			emailEdit.setText(email);
		}
		if (!address.equals("")) {
			addressEdit.setText(address);
		}
		if (!company.equals("")) {
			companyEdit.setText(company);
		}
		if (!job.equals("")) {
			jobEdit.setText(job);
		}
		if (!remarks.equals("")) {
			remarksEdit.setText(remarks);
		}
		// Both buttons share one SingleClickListener, which dispatches on the view id.
		uploadButton.setOnClickListener(buttonClickListener);
		generateButton.setOnClickListener(buttonClickListener);
	}

	/**
	 * 点击事件监听类
	 */
	private SingleClickListener buttonClickListener = new SingleClickListener() {
		@Override
		public void onSingleClick(View view) {
			switch (view.getId()) {
			case R.id.qrcode_input_upload_button:
				loadAutoFill();
				break;
			case R.id.qrcode_input_generate_button:
				generateCard();
				break;
			default:
				break;
			}
		}
	};

	final void generateCard() {
		// The check trims the name, so a name of only spaces is rejected with a message dialog.
		if (nameEdit.getText().toString().trim().equals("")) {
			showMessage("提示", "姓名不能为空，请重新输入");
		} else {
			Intent intent = new Intent(this, QRCodeShowActivity.class);

			String userInfo = buildUserInfo();
			// Stored before the show screen starts, so QRCodeShowActivity can fall back to this
			// copy when the extra is missing.
			AppUtils.setQRCodeUserInfo(this, userInfo);

			intent.putExtra("userInfo", userInfo);
			
			startActivity(intent);
			// finish removes the form from the back stack, so pressing back on the show screen
			// does not return here.
			finish();
		}
	}

	/**
	 * Builds "MECARD:N:<name>" plus ";TAG:value" for each non-blank field, then a closing ';'. For
	 * name "Ann" and tel "123" the result is "MECARD:N:Ann;TEL:123;". The name is appended
	 * untrimmed, while the other fields are trimmed. A ';' in a value is written "\;". The parsers
	 * split on the other ';', and Java drops the trailing empty piece.
	 */
	private String buildUserInfo() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("MECARD:N:").append(nameEdit.getText().toString().replace(";", "\\;"));
		// Blank fields are left out entirely, so no bare "TEL:" piece is written. For name "Ann"
		// with only an email "a@b", the result is "MECARD:N:Ann;EM:a@b;".
		if(!telEdit.getText().toString().trim().equals("")){
			buffer.append(";TEL:").append(telEdit.getText().toString().trim().replace(";", "\\;"));
		}
		if(!emailEdit.getText().toString().trim().equals("")){
			buffer.append(";EM:").append(emailEdit.getText().toString().trim().replace(";", "\\;"));
		}
		if(!addressEdit.getText().toString().trim().equals("")){
			buffer.append(";ADR:").append(addressEdit.getText().toString().trim().replace(";", "\\;"));
		}
		if(!companyEdit.getText().toString().trim().equals("")){
			buffer.append(";ORG:").append(companyEdit.getText().toString().trim().replace(";", "\\;"));
		}
		if(!jobEdit.getText().toString().trim().equals("")){
			buffer.append(";TIL:").append(jobEdit.getText().toString().trim().replace(";", "\\;"));
		}
		if(!remarksEdit.getText().toString().trim().equals("")){
			buffer.append(";NOTE:").append(remarksEdit.getText().toString().trim().replace(";", "\\;"));
		}
		buffer.append(";");		
		return buffer.toString();
	}
	

	/**
	 * 从后台获取用户资料
	 */
	final void loadAutoFill() {
		lastError = AppUtils.emptyStringFor("AutomaticFillCCUserMsg.txt", this);
		// The loading dialog is shown before the request starts. onSuccess dismisses it directly,
		// and on failure showMessage dismisses it.
		showLoading();
		// The request carries the stored user id. The response is cast to MapResponse, and its map
		// feeds fillFromMap.
		new AutoFillUserRequest(AppUtils.getUserId(this)).sendAsync(this, new ResponseCallback() {
			@Override
			public void onSuccess(BaseResponse response) {
				loadingDialog.dismiss();
				MapResponse mapResponse = (MapResponse) response;
				Map<?, ?> data = mapResponse.getMap();
				fillFromMap(data);
			}

			@Override
			public void onFailure(BaseResponse response) {
				showMessage("提示", response.getHead().getReturnMsg());
			}
		});
	}

	/**
	 * 显示加载对话框
	 */
	private void showLoading() {
		// Keeps at most one loading dialog visible. A new one is created only when none exists or
		// the last one is no longer showing.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	/**
	 * 当点击左上角图标时调用
	 * 
	 */
	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		// 回到上一个Activity
		onBackPressed();
	}

	/**
	 * 当点击右上角图标时调用
	 * 
	 */
	@Override
	public void onActionClick() {
		super.onActionClick();
		// CLEAR_TOP returns to an existing home activity and closes the activities above it.
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_qrcode_input);

		// The order matters. initTitleBar creates dialogFactory, and bindViews must find the edit
		// texts and buttons before prefillFields writes to them and attaches the listener.
		initTitleBar();
		initViews();
		bindViews();
		prefillFields();
	}

	/**
	 * On success, closes the loading dialog and starts QRCodeShowActivity with each trimmed field
	 * as its own extra, using "adr" for the address and "post" for the job. On failure, shows the
	 * server's return message. The activity field must be set before either callback runs.
	 */
	static class ShowCardCallback implements ResponseCallback {
		QRInputActivity activity;

		@Override
		public void onSuccess(BaseResponse response) {
			activity.loadingDialog.dismiss();
			Intent intent = new Intent(activity, QRCodeShowActivity.class);
			intent.putExtra("name", activity.nameEdit.getText().toString().trim());
			intent.putExtra("tel", activity.telEdit.getText().toString().trim());
			intent.putExtra("email", activity.emailEdit.getText().toString().trim());
			intent.putExtra("adr", activity.addressEdit.getText().toString().trim());
			intent.putExtra("org", activity.companyEdit.getText().toString().trim());
			intent.putExtra("post", activity.jobEdit.getText().toString().trim());
			intent.putExtra("remarks", activity.remarksEdit.getText().toString().trim());
			activity.startActivity(intent);
		}

		@Override
		public void onFailure(BaseResponse response) {
			activity.showMessage("提示", response.getHead().getReturnMsg());
		}
	}
}
