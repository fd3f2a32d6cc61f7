/*
 * The SMS step of a password change. It reads a response map passed in under "resp", lets the user
 * request a one-time code for the mobile number in that map, and once a 6-character code passes
 * the checks, sends the new password and customer number from the same map. Both buttons share one
 * click listener. The SMS request reports to smsListener and the change request to
 * SendMsgNextCallback, and each holds this activity. A 60-second CountDownHelper updates the
 * get-code button through onTick and onFinish, and onDestroy cancels it.
 */
package com.sylador.creditcard.activity.instalment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.ModifyPwdRequest;
import com.sylador.creditcard.request.SendMsgForMpRequest;
import com.sylador.creditcard.response.SerialMapResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.CountDownHelper;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.TimerCallback;

import java.util.Map;

/**
 * 类描述：发送信息的处理和显示
 */
public class SendMsgForMDActivity extends BaseActivity implements TimerCallback {
	private Button submitButton;

	// 动态密码输入框
	public EditText smsCodeInput;

	/**
	 * onTick relabels this button each second, and onFinish re-enables it and restores its label.
	 */
	Button getCodeButton;

	String phoneNumber;

	/**
	 * Each call to startCountdown stores a new timer here, and onDestroy cancels whichever timer
	 * is held at that time.
	 */
	private CountDownHelper countdownTimer;

	/** 按钮点击监听 */
	private SingleClickListener clickHelper = new SendMsgClickListener(this);

	/** 短信发送请求回调处理方法 */
	private ResponseCallback smsListener = new SendMsgResultCallback(this);

	/** 对话框监听 */
	private View.OnClickListener dialogClickListener = new SendMsgDismissListener(this);

	Dialog loadingDialog;
	Dialog resultDialog;
	private SerialMapResponse responseData;
	/**
	 * The body of the incoming response, and the source of mobilePhone, NEW_PWD and CUST_NBR.
	 */
	private Map responseMap;

	private DialogFactory dialogHelper;

	/**
	 * 显示结果对话框 参数为对话框标题和内容
	 */
	void showResultDialog(String title, String info) {
		// loadingDialog must already have been created by showLoading.
		loadingDialog.dismiss();
		resultDialog = dialogHelper.createConfirmDialog(
				2, true, title, info,
				dialogClickListener);
		resultDialog.show();
	}

	/**
	 * 读取从上页传入的数据
	 */
	private void loadData() {
		Bundle dataBundle;
		dataBundle = this.getIntent().getExtras();
		// This reads the Intent's top-level extras, not a nested Bundle, and resp must be a
		// SerialMapResponse.
		responseData = (SerialMapResponse) dataBundle.get("resp");
		responseMap = responseData.getBody();
	}

	/**
	 * 校验动态密码输入
	 */
	final void validateInput() {
		// The code must be exactly 6 characters. For example, 12345 brings up the length toast and
		// nothing is sent.
		if("".equals(smsCodeInput.getText().toString()) || 6 != smsCodeInput.getText().toString().length()){
			if("".equals(smsCodeInput.getText().toString())){
				MessageUtil.showToast(this, "动态密码不能为空，请重新输入");
			}else{
				MessageUtil.showToast(this, "动态密码不能小于6位，请重新输入");
			}
		}else{
			submitChange();
		}
	}

	/**
	 * 提交更改
	 */
	private void submitChange() {
		// An empty string from the validator means there is no error; any other text is shown as a
		// toast and the request is not sent.
		String errorMsg = InputValidator.validateSmsCode(this, phoneNumber);
		if (!errorMsg.equals("")) {
			MessageUtil.showToast(this, errorMsg);
			return;
		}

		// Only NEW_PWD and CUST_NBR from the incoming map go into this request, each turned into
		// text with toString.
		ModifyPwdRequest request = new ModifyPwdRequest(
				responseMap.get("NEW_PWD").toString(), responseMap.get("CUST_NBR").toString());
		showLoading();
		request.sendAsync(this, new SendMsgNextCallback(this));
	}

	/**
	 * 发送短信验证码
	 */
	final void requestSmsCode() {
		// The spinner is shown before the SMS request is sent.
		showLoading();
		SendMsgForMpRequest smsRequest = new SendMsgForMpRequest(
				responseMap.get("mobilePhone").toString());
		smsRequest.sendAsync(this, smsListener);
	}

	/**
	 * 倒计时控制
	 */
	final void startCountdown() {
		// This runs 60000 ms in total with a tick every 1000 ms.
		countdownTimer = new CountDownHelper(60 * 1000, 1000);
		countdownTimer.setListener(this);
		countdownTimer.start();
	}

	/**
	 * 显示加载对话框
	 */
	private void showLoading() {
		if (null == this.loadingDialog || !this.loadingDialog.isShowing()) {
			this.loadingDialog = this.dialogHelper.createSimpleDialog(
					4, true, null);
			this.loadingDialog.show();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		getCodeButton.setBackgroundResource(R.drawable.dialog_button_unable_selector);
		// Integer division drops the fraction, so for example 42300 ms left shows as 42.
		getCodeButton.setText("再次获取("
				+ String.valueOf(millisUntilFinished / 1000) + ")");
	}

	@Override
	public void onFinish() {
		// The button is re-enabled and restyled so a new code can be requested.
		getCodeButton.setEnabled(true);
		getCodeButton.setBackgroundResource(R.drawable.dialog_button_selector);
		getCodeButton.setText("获取动态密码");
	}

	@Override
	public void onLeftIconClick() {
		this.finish();
	}

	/**
	 * 右侧首页图标点击
	 */
	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(SendMsgForMDActivity.this,
				HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void setupTitleBar() {
		this.showLeftIcon(12);
		this.showStatusMessage(31, "修改密码");
		this.showActionButton(21);
	}
	
	public void bindViews() {
		smsCodeInput =  (EditText) findViewById(R.id.sms_code_input);
		getCodeButton =  (Button) findViewById(R.id.get_sms_button);
		submitButton =  (Button) findViewById(R.id.submit_button);

		getCodeButton.setOnClickListener(clickHelper);
		submitButton.setOnClickListener(clickHelper);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_sendmsg_home);
		// Created before loadData and bindViews, so it is ready before any click can open a
		// dialog.
		this.dialogHelper = new DialogFactory(this);
		this.setupTitleBar();

		loadData();

		this.bindViews();
	}

	@Override
	protected void onDestroy() {
		// Stops a running timer from touching the button after the screen is gone; it stays null
		// if no countdown was ever started.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

}
