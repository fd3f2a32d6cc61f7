/*
 * Splash screen that plays an animation while, if a network is available, a worker thread runs a
 * handshake with the server and parses the reply into a FuncListResponse kept in homeData. The
 * result goes to handler as message 0 or 1. Without a network, it asks in a dialog whether to turn
 * one on. onRestart starts a load only if none has begun, and onNewIntent repeats the handshake
 * unless told to finish.
 */
package com.sylador.creditcard.activity.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.crypto.HandshakeClient;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.request.CheckVersionRequest;
import com.sylador.creditcard.response.FuncListResponse;
import com.sylador.creditcard.mqtt.MqttConnectionHelper;
import com.sylador.creditcard.mqtt.ReconnectListener;
import com.sylador.creditcard.system.ActivityStack;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.NetworkChecker;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.UpdateCallback;
import com.sylador.creditcard.util.XmlToMapParser;

import java.util.Map;

public class LoadingActivity extends BaseActivity {
	private ImageView splashImage;
	private AnimationDrawable splashAnimation;
	private final int initialState = 1;
	private boolean isLoading = false;
	FuncListResponse homeData;
	private DialogFactory dialogFactory;
	Dialog messageDialog;
	Dialog networkPromptDialog;
	private ResponseCallback versionCallback = new LoadingUpdateCallback(this);
	/**
	 * Gets message 0 after a handshake whose return code part contains 000000, and message 1 after
	 * any other reply or an exception.
	 */
	Handler handler = new LoadingHandler(this);
	private View.OnClickListener dialogClickListener = new LoadingDialogCloseListener(this);
	UpdateCallback serviceCallback = new LoadingConfigCallback(this);
	private SingleClickListener networkClickListener = new LoadingPermissionClickListener(this);

	// Lets the listener classes of this package show a message dialog.
	static void showMessage(LoadingActivity activity, String title, String message) {
		activity.showMessageDialog(title, message);
	}

	void showMessageDialog(String title, String message) {
		this.messageDialog = this.dialogFactory.createConfirmDialog(2, true, title, message, this.dialogClickListener);
		this.messageDialog.show();
	}

	final void initViews() {
		try {
			// Runs on a worker thread started by startLoading or onNewIntent. The outcome reaches
			// the handler only as a message, and the parsed reply is left in homeData.
			AppUtils.setPromptUpdate(this, false);
			String responseText = new HandshakeClient(this).connect(this, "http://server.example:8080/", "0");
			// Only the text before the first /IBSReturnCode is searched for 000000 below, so that
			// digit run appearing later in the reply does not count as success.
			String[] responseParts = responseText.split("/IBSReturnCode");
			Map responseMap = XmlToMapParser.parseXml(responseText);
			// homeData is filled before the return code is checked, so it holds the parsed reply
			// even when message 1 is sent.
			this.homeData = new FuncListResponse();
			this.homeData.setBody(responseMap);
			this.homeData.parseHead();
			this.homeData.parseBody();
			if (!responseParts[0].contains("000000"))
				this.handler.sendEmptyMessage(1);
			else
				this.handler.sendEmptyMessage(0);

		} catch (Exception e) {
			// Any failure in the handshake, the split or the parsing ends as message 1, the same
			// result as a bad return code.
			e.printStackTrace();
			MessageUtil.logTagged("cert", e.getMessage() + "||" + e.getCause());
			this.handler.sendEmptyMessage(1);
		}
	}

	final void checkVersion()
	{
		// The version check is asynchronous, and its reply goes to versionCallback.
		BaseActivity.lastError = AppUtils.emptyStringFor("CheakVersion.txt", this);
		new CheckVersionRequest(AppUtils.getVersionName(this)).sendAsync(this, this.versionCallback);
	}

	private void startLoading() {
		if (!NetworkChecker.isNetworkAvailable(this))
			showNetworkDialog();
		else {
			// Set before the thread starts, so an onRestart during the load does not start a
			// second one; only onCreate clears it again.
			this.isLoading = true;
			new Thread(new LoadingStartRunnable(this)).start();
		}
	}

	private void showNetworkDialog() {
		// A new prompt is built only when none is showing, so repeated calls do not stack dialogs;
		// its buttons go to networkClickListener.
		if ((this.networkPromptDialog == null) || (!this.networkPromptDialog.isShowing())) {
			this.networkPromptDialog = this.dialogFactory.createDialogWithButtons(1, false, "提示", "是否开启网络连接？", "取消", "开启", this.networkClickListener, null);
			this.networkPromptDialog.show();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the flag check, so the activity is on the stack even when it finishes
		// at once; onDestroy removes it.
		ActivityStack.getInstance().add(this);
		// When the launching intent carries flag bit 0x400000, the splash closes at once without
		// loading.
		if ((getIntent().getFlags() & 0x400000) != 0)
			finish();
		else {
			setContentView(R.layout.activity_splash);
			this.dialogFactory = new DialogFactory(this);
			this.splashImage = ((ImageView)findViewById(R.id.iv_splash_page));
			// The animation list is the image's background. onResume starts it and onStop stops
			// it, and both read it back from the view.
			this.splashImage.setBackgroundResource(R.anim.splash_anime);
			this.isLoading = false;
			DBManager db = new DBManager(this);
			db.openDatabase();
			db.closeDatabase();
			startLoading();
			// The reconnect counter is reset before an MQTT connection is attempted.
			ReconnectListener.reconnectAttempts = 0;
			MqttConnectionHelper.connectIfConfigured(this);
		}
	}

	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().remove();
	}

	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// A new intent repeats the handshake on a new thread, skipping the network check, unless
		// ifFinish is true. setIntent then makes it the intent that getIntent returns.
		if (!intent.getBooleanExtra("ifFinish", false))
			new Thread(new LoadingInitRunnable(this)).start();
		else
			finish();
		setIntent(intent);
	}

	protected void onRestart()
	{
		super.onRestart();
		if (!this.isLoading)
			startLoading();
	}

	protected void onResume()
	{
		super.onResume();
		this.splashAnimation = ((AnimationDrawable)this.splashImage.getBackground());
		this.splashAnimation.start();
	}

	protected void onStop()
	{
		super.onStop();
		this.splashAnimation = ((AnimationDrawable)this.splashImage.getBackground());
		this.splashAnimation.stop();
	}
}
