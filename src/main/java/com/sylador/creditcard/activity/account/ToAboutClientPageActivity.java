/*
 * About screen that shows the app version and offers two rows. One opens
 * ClientIntroductionActivity with the page name from the launch response; the other checks for a
 * newer version. checkVersion shows a loading dialog and sends CheckLastVersionRequest.
 * VersionCheckCallback then fills the package-private update fields and calls showConfirmDialog or
 * showMessageDialog, and both of these close the loading dialog first. The helper listeners close
 * dialogs through the messageDialog and confirmDialog fields.
 */
package com.sylador.creditcard.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CheckLastVersionRequest;
import com.sylador.creditcard.response.HtmlNameResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.DialogFactory;

/**
 * 关于界面的Activity
 */
public class ToAboutClientPageActivity extends BaseActivity implements View.OnClickListener{
	private TextView versionText;
	private LinearLayout updateLayout;
	private LinearLayout htmlLayout;
	String versionCode; // 最新版本的版本号
	String downloadUrl; // 新版本下载地址
	String updateMessage; // 更新提示信息
	String updateFlag; // 是否有新版本的标示
	String versionName; // 新版本的版本名(升级中需要用到)
	/**
	 * Message from the version check that is shown when no update is offered.
	 */
	String noticeMessage;
	Dialog loadingDialog;
	String extraInfo;
	Dialog messageDialog;
	Dialog confirmDialog;
	private String htmlName;
	private DialogFactory dialogFactory;
	private String version;

	/**
	 * Field initializers run before onCreate, so both helper listeners exist before any dialog is
	 * built.
	 */
	private View.OnClickListener dismissListener = new DismissDialogListener(this);
	
	void showMessageDialog(String title, String message) {
		if (this.loadingDialog!=null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
		// Each call builds a new dialog and replaces the field, so DismissDialogListener closes
		// the most recent one.
		this.messageDialog = dialogFactory.createConfirmDialog(2, true, title, message, this.dismissListener);
		this.messageDialog.show();
	}

	private View.OnClickListener updateClickListener = new UpdateDialogClickListener(this);
	
	final void showConfirmDialog(String title, String message) {
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
		// Both buttons share updateClickListener, which tells them apart by the clicked view's id.
		this.confirmDialog = dialogFactory.createDialogWithButtons(1, true, title, message, "取消",
				"更新", this.updateClickListener, null);
		this.confirmDialog.show();
	}
	
	private void initViews() {
		this.dialogFactory = new DialogFactory(this);
		
		this.showLeftIcon(12);
		this.showStatusMessage(31, "关于");
		this.showActionButton(21);
		
		Intent intent = this.getIntent();
		HtmlNameResponse resp = (HtmlNameResponse) intent.getSerializableExtra("resp");
		// The "resp" extra is required: if it is missing, resp is null and this call throws.
		this.htmlName = resp.getHtmlName();
		this.version = intent.getStringExtra("ver");
	}
    
	private void initView(){
		updateLayout = (LinearLayout)findViewById(R.id.upd_client);
		htmlLayout = (LinearLayout)findViewById(R.id.client_info);
		versionText = (TextView)findViewById(R.id.client_ver);
		// The version comes from the "ver" extra; without it the label reads "For Android Vnull".
		versionText.setText("For Android V" + version);
		updateLayout.setOnClickListener(this);
		htmlLayout.setOnClickListener(this);
	}
	
	 private void checkVersion() {  
		 // The installed version from the "ver" extra goes into the request, and
		 // VersionCheckCallback handles the whole result.
		 CheckLastVersionRequest r = new CheckLastVersionRequest("a", version);
		 this.showLoading();
		 ResponseCallback callback = new VersionCheckCallback(this);
		 r.sendAsync(this, callback);
	 }
	 
	 private void showLoading() {
		 // The loading dialog is built once and reused on later checks, unlike
		 // ClientIntroductionActivity, which rebuilds its dialog whenever it is hidden.
		 if (loadingDialog == null) {
			 loadingDialog = this.dialogFactory.createSimpleDialog(4, true, null);
		 }
		 this.loadingDialog.show();
	 }

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		this.onBackPressed();
	}
	
	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		 // Both rows send their clicks here, and any other view id does nothing.
		 switch (view.getId()) {
		 case R.id.upd_client:
			 this.checkVersion();
			 break;
		 case R.id.client_info:
			 Intent intent = new Intent(this, ClientIntroductionActivity.class);
			 intent.putExtra("htmlName", this.htmlName);
			 this.startActivity(intent);
			 break;
		 }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before initView, because it creates dialogFactory and reads the
		// version that initView writes into the label.
		super.inflateContent(R.layout.sys_webview);
		this.initViews();
		this.initView();
	}
}
