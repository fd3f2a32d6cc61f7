/*
 * Second step of the card-mailing lookup. It reads the phone and ID number carried in the "resp"
 * extra, asks the server to send a dynamic code to that phone, and on confirm sends the records
 * query. Click handling, result-dialog dismissal and the send and query replies live in DM* helper
 * classes, which reach back into this activity's package-private fields, so those fields are
 * shared state. In onCreate, initTitleBar must run before any dialog can appear, because it
 * creates dialogHelper, and readIntentData must run before setupViews, which formats mobilePhone.
 * Each successful send starts a 60-second countdown, which onDestroy cancels.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.PostInfoListQuery;
import com.sylador.creditcard.request.SendDynamicCodeRequest;
import com.sylador.creditcard.response.RawMapResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.CountDownHelper;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.TimerCallback;

/**
 * 进行校验动态密码的界面
 */
public class CardSendingQueryDMActivity extends BaseActivity implements TimerCallback {
	/** 输入动态密码 */
	public EditText passwordInput;
	/** 温馨提示 */
	private TextView sendTipView, resultTipView;
	/** 获取动态密码提示 */
	TextView infoText;
	/** 获取动态密码 */
	Button getCodeButton;
	/** 确定校验 */
	private Button confirmButton;
	/** 加载框 */
	Dialog loadingDialog;
	/** 对话框工具 */
	private DialogFactory dialogHelper;
	/**
	 * Kept as a field so DMDialogDismissListener can dismiss it; each showResultDialog call
	 * replaces it.
	 */
	Dialog resultDialog;
	/** 计时器 */
	private CountDownHelper countDownTimer;
	/** 期望返回值 */
	String expectedPassword = "";
	/** 电话号、证件号 */
	String mobilePhone, idNo;
	/**
	 * tipPrefix plus tipSuffix form the "will be sent" hint shown at setup and again when the
	 * countdown ends; sentTipPrefix gives the "has been sent" wording used after a successful
	 * send.
	 */
	private String tipPrefix = "温馨提示：动态密码将发送到";
	String tipSuffix = ",请您注意查收,如有问题请联系客服4000-000-000";
	String sentTipPrefix = "温馨提示：动态密码已发送到";

	/**
	 * One instance serves both the get-code and confirm buttons; it branches on the clicked view's
	 * id.
	 */
	private SingleClickListener getCodeListener = new DMClickListener(this);

	private View.OnClickListener dismissListener = new DMDialogDismissListener(this);

	private ResponseCallback sendCodeCallback = new DMSendCodeCallback(this);

	/** 显示结果提示框 */
	void showResultDialog(String title, String text) {
		// loadingDialog already exists here, because DMVerifyCallback.onFailure only runs after
		// verifyDynamicPassword has called showLoadingDialog.
		loadingDialog.dismiss();
		// The dialog's button runs dismissListener, which closes resultDialog.
		resultDialog = dialogHelper.createConfirmDialog(2, true, title, text, dismissListener);
		resultDialog.show();
	}

	/** 请求校验动态密码 */
	final void verifyDynamicPassword(String id, String mobile) {
		showLoadingDialog();
		/**	校验密码不为空 */
		String s = InputValidator.validateDynamicCodeForQuery(this, expectedPassword);
		// The validator returns a message when the check fails; null or an empty string means it
		// passed and the query goes out.
		if (s != null && !"".equals(s)) {
			showResultDialog("提示", s);
		} else {
			// Arguments go in id, mobile order; DMClickListener passes idNo then mobilePhone.
			new PostInfoListQuery(id, mobile).sendAsync(this, new DMVerifyCallback(this));
		}
	}

	/** 取得传递数据 */
	private void readIntentData() {

		// The extra is the response that IdQueryCallback received; its body must hold MobilePhone
		// and IdNo entries.
		RawMapResponse resp = (RawMapResponse) getIntent().getSerializableExtra("resp");

		mobilePhone = resp.getBody().get("MobilePhone").toString().trim();
		idNo = resp.getBody().get("IdNo").toString().trim();

	}

	/** 初始化界面 */
	private void setupViews() {
		// The phone number is passed through AppUtils.maskIdNumber before display.
		infoText.setText(tipPrefix + AppUtils.maskIdNumber(mobilePhone) + tipSuffix);
		sendTipView.setText("");
		resultTipView.setText("");

		getCodeButton.setOnClickListener(getCodeListener);
		confirmButton.setOnClickListener(getCodeListener);

	}

	/** 查找视图 */
	private void findViews() {
		sendTipView = (TextView) findViewById(R.id.tip1);
		resultTipView = (TextView) findViewById(R.id.tip2);
		infoText = (TextView) findViewById(R.id.info);
		passwordInput = (EditText) findViewById(R.id.pwdInput);
		getCodeButton = (Button) findViewById(R.id.get_dynamic_pwd_btn);
		confirmButton = (Button) findViewById(R.id.confirm_btn);

	}

	/** 初始化头部控件 */
	private void initTitleBar() {
		dialogHelper = new DialogFactory(this); // 获取对话框
		showLeftIcon(12); // 设置返回按钮
		showStatusMessage(31, "卡片寄送查询"); // 设置标题栏
		showActionButton(21); // 设置是否显示主页
	}

	/** 显示loading框 */
	private void showLoadingDialog() {
		// Builds a new loading dialog only when none exists or the last one is no longer showing,
		// so repeated calls never stack two.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogHelper.createSimpleDialog(4, true, null);

			loadingDialog.show();
		}
	}

	/** 请求发送动态密码 */
	final void requestDynamicPassword() {
		showLoadingDialog();
		// The reply reaches sendCodeCallback, which stores the code, disables the button and
		// starts the countdown; on failure it only closes the loading dialog.
		new SendDynamicCodeRequest(mobilePhone, idNo).sendAsync(this, sendCodeCallback);

	}

	/** 开始倒计时 */
	final void startCountDown() {
		// Counts down 60000 ms in 1000 ms ticks; this activity receives onTick and onFinish.
		countDownTimer = new CountDownHelper(60000, 1000);

		countDownTimer.setListener(this);

		countDownTimer.start();
	}

	/** 每秒钟更新的倒计时 */
	@Override
	public void onTick(long millisUntilFinished) {
		getCodeButton.setBackgroundResource(R.drawable.sending_code_btn);
		// Integer division gives whole seconds, e.g. 59500 / 1000 = 59.
		getCodeButton.setText("再次获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
	}

	/** 倒计时结束动作 */
	@Override
	public void onFinish() {
		// Re-enables the button that DMSendCodeCallback disabled and restores its normal look and
		// the pre-send hint.
		getCodeButton.setEnabled(true);
		getCodeButton.setBackgroundResource(R.drawable.btn3_b2_selector);
		getCodeButton.setText("获取动态密码");

		infoText.setText(tipPrefix + AppUtils.maskIdNumber(mobilePhone) + tipSuffix);
	}
	
	
	
	/** 点击返回按钮	 */
	@Override
	public void onLeftIconClick() {
		onBackPressed();
		
	}
	
	/** 点击首页按钮 */
	@Override
	public void onActionClick() {
		Intent intent=new Intent(this,HomeAcitvity.class);
		// With CLEAR_TOP, an existing home activity in the task is brought forward and the screens
		// above it are finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		
	}


	/** 创建方法 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout is inflated before findViews looks up its views.
		inflateContent(R.layout.activity_cardsendingquery_identification);

		initTitleBar();

		readIntentData();

		findViews();

		setupViews();
	}

	/** 销毁方法 */
	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			// Stops ticks that would otherwise keep updating this activity's views after it is
			// destroyed.
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
