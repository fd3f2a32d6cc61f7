/*
 * First step of the card-mailing lookup. It collects an 18-character ID number and sends a
 * customer-info check; on success, IdQueryCallback opens CardSendingQueryDMActivity with the
 * response. IdQueryClickListener validates the input and calls requestCardSending. Failures appear
 * through showResultDialog, and IdDialogDismissListener closes that dialog. initTitleBar creates
 * dialogHelper, so it runs before initViews wires the button that can lead to dialogs.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CheckCustomerInfoRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.jaldano.pwdkeyboard.IDEditText;

/*** 卡片寄送查询输入身份证号界面
 */
public class CardSendingQueryIdActivity extends BaseActivity {
	/** 证件号 */
	IDEditText idInput;
	/** 查询 */
	private Button queryButton;
	/** 加载框 */
	Dialog loadingDialog;
	/** 对话框工具 */
	private DialogFactory dialogHelper;
	/**
	 * Kept as a field so IdDialogDismissListener can dismiss it.
	 */
	Dialog resultDialog;

	private SingleClickListener queryClickListener = new IdQueryClickListener(this);

	private View.OnClickListener dismissListener = new IdDialogDismissListener(this);
	
	
	/** 请求寄送信息 */
	void requestCardSending(String id) {
		showLoadingDialog();
		// IdQueryCallback closes the loading dialog directly on success; on failure
		// showResultDialog closes it.
		new CheckCustomerInfoRequest(id).sendAsync(this, new IdQueryCallback(this));
	}

	/** 显示结果提示框 */
	void showResultDialog(String title, String text) {
		// Relies on requestCardSending having created loadingDialog first.
		loadingDialog.dismiss();
		resultDialog = dialogHelper.createConfirmDialog(2, true, title, text, dismissListener);
		resultDialog.show();
	}

	/** 初始化界面 */
	private void initViews() {
		// The ID field is an IDEditText from the pwdkeyboard library rather than a plain EditText.
		idInput = (IDEditText) findViewById(R.id.IDNumber);
		/** IDNumber符号显示 */
		idInput.setIDEditText(idInput);

		queryButton = (Button) findViewById(R.id.query);

		queryButton.setOnClickListener(queryClickListener);

	}


	/** 初始化标题栏 */
	private void initTitleBar() {
		dialogHelper = new DialogFactory(this); // 获取对话框
		showLeftIcon(12); // 设置返回按钮
		showStatusMessage(31, "卡片寄送查询"); // 设置标题栏
		showActionButton(21); // 设置是否显示主页
	}

	/** 显示加载框 */
	private void showLoadingDialog() {
		// While a loading dialog is still showing, no second one is created.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogHelper.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	
	
	/** 点击返回按钮 */
	@Override
	public void onLeftIconClick() {
		onBackPressed();
	}

	/** 点击主页按钮 */
	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		// CLEAR_TOP returns to an existing home activity and finishes the screens above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/** 创建方法 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		inflateContent(R.layout.activity_cardsendingquery_id);

		initTitleBar();

		initViews();
	}

}
