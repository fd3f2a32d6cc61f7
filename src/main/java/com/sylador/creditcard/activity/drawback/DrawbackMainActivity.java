/*
 * Shows the refund home menu, where five layout entries share one click listener. Dialog support
 * is kept here for an asynchronous application-list request: loadApplyList shows a loading dialog
 * and sends the request with a callback built on this activity. showResultDialog then swaps the
 * loading dialog for a confirm dialog. The static start helper launches this screen from any
 * context without extras.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.TaxClientInfoListRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * @Description: 退税主页
 */
public class DrawbackMainActivity extends BaseActivity {
	private LinearLayout applyLayout; //退税申请
	private LinearLayout recordLayout;//查询退税进度
	private LinearLayout infoLayout;//退税产品信息
	private LinearLayout helpLayout;//退税帮助
	private LinearLayout phoneLayout;//客服热线
	//申请提交进度条
	Dialog loadingDialog;
	//提交结果弹窗
	Dialog resultDialog;

	private DialogFactory dialogFactory;
	private SingleClickListener menuClickListener = new DrawbackMainClickListener(this);
	private View.OnClickListener itemClickListener = new DrawbackMainCloseListener(this);

	/**
	 * Adds no extras or flags, since this screen reads nothing from its intent.
	 */
	public static void start(Context context) {
		Intent starter = new Intent(context, DrawbackMainActivity.class);
		context.startActivity(starter);
	}

	void showResultDialog(String title, String message) {
		// Precondition: loadApplyList, through showLoading, must have set loadingDialog, or this
		// line throws NullPointerException.
		loadingDialog.dismiss();

		resultDialog = dialogFactory.createConfirmDialog(2,true,title,message,itemClickListener);
		resultDialog.show();
	}

	private void initViews() {
		//退税申请
		applyLayout=(LinearLayout)findViewById(R.id.container_drawback_apply);
		//查询退税进度
		recordLayout=(LinearLayout)findViewById(R.id.container_drawback_reocrd);
		//退税产品信息
		infoLayout=(LinearLayout)findViewById(R.id.container_drawback_info);
		//退税帮助
		helpLayout=(LinearLayout)findViewById(R.id.container_drawback_help);
		//客服热线
		phoneLayout=(LinearLayout)findViewById(R.id.container_drawback_phone);


		// All five entries share one listener instance, which has to tell them apart by the
		// clicked view.
		applyLayout.setOnClickListener(menuClickListener);
		recordLayout.setOnClickListener(menuClickListener);
		infoLayout.setOnClickListener(menuClickListener);
		helpLayout.setOnClickListener(menuClickListener);
		phoneLayout.setOnClickListener(menuClickListener);
	}

	/**
	 * final only prevents subclasses from overriding this method. The loading dialog is shown
	 * first so it covers the wait for the asynchronous response.
	 */
	final void loadApplyList() {
		// UI sync
		showLoading();

		//request
		new TaxClientInfoListRequest()
				.sendAsync(DrawbackMainActivity.this, new DrawbackMainCallback(this));
	}


	//设置上标题栏
	private void setupTitleBar() {
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31, "示例退税");
		showLeftIcon(12);
		showActionButton(21);
	}

	//显示加载进度条
	private void showLoading() {
		// Reuses a dialog that is still showing, so repeated requests do not stack loading
		// dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(DrawbackMainActivity.this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflating comes before setupTitleBar and initViews, so the title bar and the
		// findViewById lookups have the layout to work on.
		inflateContent(R.layout.activity_drawback_main);
		setupTitleBar();
		initViews();
	}
}
