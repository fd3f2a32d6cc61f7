/*
 * Collects a card number, the old password and a new password typed twice, checks each on the spot
 * with a toast for the first failure, and sends card number, old and new password in one
 * asynchronous request only when all checks pass. A loading dialog stays up while the request
 * runs, and showResultDialog replaces it with a confirm dialog. The four inputs and both dialogs
 * are public or package-visible, and the click, result and dismiss listeners are each built with a
 * reference to this activity. onCreate creates dialogHelper, which showLoading and
 * showResultDialog both use.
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
import com.sylador.creditcard.request.CheckCardAndPwdRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * 类描述：验证信用卡卡号和原密码
 */
public class CheckCardAndPwdActivity extends BaseActivity {
	public EditText cardNumberInput;
	public EditText oldPwdInput;
	public EditText newPwdInput;
	public EditText confirmPwdInput;
	private Button submitButton;

	/**
	 * Created by showLoading and dismissed by showResultDialog, so showResultDialog can run only
	 * after showLoading has set this field at least once.
	 */
	Dialog loadingDialog;
	Dialog resultDialog;

	/** 提交按钮监听 */
	private SingleClickListener submitListener = new CheckCardAndPwdClickListener(this);

	/** 对话框监听 */
	private View.OnClickListener dialogClickListener = new CheckCardDismissListener(this);

	/**
	 * Built in onCreate; both the loading and the result dialogs of this screen come from it.
	 */
	private DialogFactory dialogHelper;

	/**
	 * 显示结果对话框 参数为对话框标题和内容
	 */
	void showResultDialog(String title, String info) {
		// The spinner is hidden first so only the result dialog stays on screen.
		loadingDialog.dismiss();
		// A new dialog is built for every result, and all of them share the one dialog listener of
		// this screen.
		resultDialog = dialogHelper.createConfirmDialog(
				2, true, title, info,
				dialogClickListener);
		resultDialog.show();
	}

	private void bindViews() {
		cardNumberInput =  (EditText) findViewById(R.id.cardno_input);
		oldPwdInput =  (EditText) findViewById(R.id.old_password_input);
		newPwdInput = (EditText) findViewById(R.id.new_password_input);
		confirmPwdInput = (EditText) findViewById(R.id.confirm_password_input);
		submitButton =  (Button) findViewById(R.id.submit_button);

		// Only the submit button gets a listener; the text fields are read when validateInput
		// runs, not watched as the user types.
		submitButton.setOnClickListener(submitListener);
	}

	/**
	 * 校验卡号、旧密码、新密码及确认密码，全部通过后提交
	 */
	final void validateInput() {
		// Checks run in a fixed order (card, old password, new password, confirmation, then
		// match), and only the first failure is reported. For example, a 15-character card number
		// is not empty but fails the length test, so the length toast shows and the password
		// fields are never read.
		if("".equals(cardNumberInput.getText().toString()) || 16 != cardNumberInput.getText().toString().length()){
			if("".equals(cardNumberInput.getText().toString())){
				MessageUtil.showToast(this, "信用卡卡号不能为空，请重新输入");
			}else{
				MessageUtil.showToast(this, "信用卡卡号不能小于16个数字，请重新输入");
			}
		}else{
			// The old password must be exactly 6 characters and is checked only once the card
			// number has passed.
			if("".equals(oldPwdInput.getText().toString()) || 6 != oldPwdInput.getText().toString().length()){
				if("".equals(oldPwdInput.getText().toString())){
					MessageUtil.showToast(this, "旧密码不能为空，请重新输入");
				}else{
					MessageUtil.showToast(this, "旧密码不能小于6个数字，请重新输入");
				}
			}else{
				if("".equals(newPwdInput.getText().toString()) || 6 != newPwdInput.getText().toString().length()){
					if("".equals(newPwdInput.getText().toString())){
						MessageUtil.showToast(this, "新密码不能为空，请重新输入");
					}else{
						MessageUtil.showToast(this, "新密码不能小于6个数字，请重新输入");
					}
				}else{
					if("".equals(confirmPwdInput.getText().toString()) || 6 != confirmPwdInput.getText().toString().length()){
						if("".equals(confirmPwdInput.getText().toString())){
							MessageUtil.showToast(this, "确认新密码不能为空，请重新输入");
						}else{
							MessageUtil.showToast(this, "确认新密码不能小于6个数字，请重新输入");
						}
					}else{
						// Both new fields are already 6 characters long here, so only their
						// content is compared. For example, 123456 against 123465 shows the
						// mismatch toast and sends nothing.
						if(newPwdInput.getText().toString().equals(confirmPwdInput.getText().toString())){
							submitChange();
						}else{
							MessageUtil.showToast(this, "两次输入的密码不一致，请重新输入");
						}
					}
				}
			}
		}
	}

	/**
	 * 提交更改
	 */
	private void submitChange() {
		// The confirmation text is not sent; it serves only the match check above.
		CheckCardAndPwdRequest request = new CheckCardAndPwdRequest(
				cardNumberInput.getText().toString(), oldPwdInput.getText().toString(), newPwdInput.getText().toString());
		// The spinner is shown before the request is sent, so it is already up when the result
		// comes back.
		showLoading();
		request.sendAsync(this, new CheckCardResultCallback(this));
	}
	
	/**
	 * 显示加载对话框
	 */
	private void showLoading() {
		// A dialog that is still showing is reused instead of stacking a second one, and a
		// dismissed one is replaced with a fresh dialog.
		if (null == this.loadingDialog || !this.loadingDialog.isShowing()) {
			this.loadingDialog = this.dialogHelper.createSimpleDialog(
					4, true, null);
			this.loadingDialog.show();
		}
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
		Intent intent = new Intent(CheckCardAndPwdActivity.this,
				HomeAcitvity.class);
		// With CLEAR_TOP, if the home activity is already in the task, the activities above it,
		// this one included, are closed instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void initViews() {
		this.showLeftIcon(12);
		this.showStatusMessage(31, "修改密码");
		this.showActionButton(21);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bindViews looks up views in the layout inflated here, so it must run after this call.
		inflateContent(R.layout.activity_checkcard_password);
		this.initViews();
		// This must be set before any click can reach showLoading or showResultDialog.
		dialogHelper = new DialogFactory(this);

		bindViews();
	}
}
