/*
 * Shows the saved card as a QR code and lets the user delete it, open its details, or save the
 * on-screen card as a picture. onCreate reads the card text from the "userInfo" extra or the
 * stored copy, parses it into the string fields, binds the views and then draws the code.
 * onNewIntent repeats the read, parse and draw for a reused instance. The QR bitmap is scaled to
 * half the screen width and recycled in onBackPressed. Deletion goes through a confirm dialog
 * whose negative button clears the stored card and returns to the home screen.
 */
package com.sylador.creditcard.activity.qrcode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageUtil;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

public class QRCodeShowActivity extends BaseActivity {

	private TextView deleteView;// 删除
	private TextView infoView;// 详情
	private Button saveButton;// 保存
	LinearLayout cardLayout;// 名片layout
	private ImageView qrImageView;// 二维码图片

	/**
	 * Holds the scaled bitmap shown in qrImageView. onBackPressed detaches it from the view,
	 * recycles it and sets it to null.
	 */
	private Bitmap qrBitmap;// 二维码Bitmap对象

	private String name = "";
	private String tel = "";
	private String email = "";
	private String address = "";
	private String org = "";
	private String title = "";
	private String note = "";
	/**
	 * Raw card text. showQRCode encodes it and openInfo passes it to QRInfoShowActivity.
	 */
	private String userInfo = "";

	private DialogFactory dialogFactory;
	private Dialog loadingDialog;
	Dialog messageDialog, deleteDialog;

	/**
	 * 解析二维码名片获取用户信息
	 * 
	 */
	private void parseUserInfo(String userInfo) {
		// Splits the card text on each ';' not written "\;" and fills each field by substring
		// match, taking the first branch that matches. For "MECARD:N:Ann;TEL:123;" the name is
		// "Ann" (third ':' segment) and the tel is "123" (second segment). Fields absent from the
		// text keep their earlier values. The length checks skip a bare tag such as "TEL:".
		String[] userInfos = userInfo.split("(?<!\\\\);");
		for (int i = 0; i < userInfos.length; i++) {
			// Escaped semicolons are restored only after the split, so a stored "a\;b" becomes the
			// value "a;b".
			userInfos[i] = userInfos[i].replace("\\;", ";");
			if (userInfos[i].contains("MECARD:N:")) {
				// The -1 limit keeps a trailing empty segment, so a bare "MECARD:N:" gives an
				// empty name instead of failing at index 2. Only text up to the next ':' is kept,
				// so "MECARD:N:A:B" gives "A".
				name = userInfos[i].split(":", -1)[2];
			} else if (userInfos[i].contains("TEL:") && userInfos[i].length() > 4) {
				// Without a limit only the text between the first and second ':' is kept, so
				// "TEL:+1:2" gives "+1".
				tel = userInfos[i].split(":")[1];
			} else if (userInfos[i].contains("EM:") && userInfos[i].length() > 3) {
				email = userInfos[i].split(":")[1];
			} else if (userInfos[i].contains("ORG:") && userInfos[i].length() > 4) {
				org = userInfos[i].split(":")[1];
			} else if (userInfos[i].contains("TIL:") && userInfos[i].length() > 4) {
				title = userInfos[i].split(":")[1];
			} else if (userInfos[i].contains("ADR:") && userInfos[i].length() > 4) {
				address = userInfos[i].split(":")[1];
			} else if (userInfos[i].contains("NOTE:") && userInfos[i].length() > 5) {
				note = userInfos[i].split(":")[1];
			}
		}
	}

	/**
	 * Closes whichever dialog showMessage stored last in messageDialog.
	 */
	private View.OnClickListener messageDismissListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			messageDialog.dismiss();
		}
	};

	/**
	 * 显示对话消息提示对话框
	 * 
	 */
	private void showMessage(String title, String message) {
		// Any open loading dialog is closed first, so only the message dialog stays on screen.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		messageDialog = dialogFactory.createConfirmDialog(2, true, title, message,
				messageDismissListener);
		messageDialog.show();
	}

	final void scanMediaFile(String path) {
		Uri data = Uri.parse("file://" + path);
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
	}

	/**
	 * 确定按钮事件监听器
	 */
	private View.OnClickListener deleteClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The positive button only closes the dialog. The negative button deletes the stored
			// card, shows the result toast, closes the dialog and starts the home screen with
			// CLEAR_TOP.
			switch (v.getId()) {
			case R.id.message_positive:
				deleteDialog.dismiss();
				break;
			case R.id.message_negative:
				showDeleteResult();
				deleteDialog.dismiss();
				Intent intent = new Intent(QRCodeShowActivity.this, HomeAcitvity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 显示提示对话框
	 */
	private void showDeleteDialog(String title, String message) {
		// Each call builds a new dialog and replaces the reference, so deleteClickListener always
		// dismisses the one most recently shown.
		deleteDialog = dialogFactory.createConfirmDialog(1, true, title, message, deleteClickListener);
		deleteDialog.show();
	}

	/**
	 * 初始化顶部标题栏名称
	 */
	private void initViews() {
		// dialogFactory must exist before showMessage or showDeleteDialog runs. onCreate calls
		// this method first.
		dialogFactory = new DialogFactory(this);

		showLeftIcon(12);
		showStatusMessage(31, "二维码名片");
		showActionButton(21);
	}

	/**
	 * 得到活动里面的用户信息
	 */
	private void loadUserInfo() {
		Intent intent = getIntent();
		// The stored card is used when the extra is missing or reading it throws.
		try {
			userInfo = intent.getStringExtra("userInfo");
		} catch (Exception e) {
			userInfo = AppUtils.getQRCodeUserInfo(this);
		}
		if (userInfo == null) {
			userInfo = AppUtils.getQRCodeUserInfo(this);
		}
		parseUserInfo(userInfo);
	}

	/**
	 * 生成二维码
	 */
	private void showQRCode() {
		// Encodes the full card text, then scales it to a square. A WriterException is only
		// printed, and the ImageView keeps its previous image.
		try {
			qrBitmap = QRCodeUtils.encodeQRCode(userInfo);
			DisplayMetrics metrics = AppUtils.getDisplayMetrics(QRCodeShowActivity.this);
			// Both sides come from the screen width. On a 1080-pixel-wide screen the code is 540
			// by 540.
			int QR_WIDTH = metrics.widthPixels / 2;
			int QR_HEIGHT = metrics.widthPixels / 2;
			qrBitmap = ImageUtil.scaleBitmap(qrBitmap, QR_WIDTH, QR_HEIGHT);
			qrImageView.setImageBitmap(qrBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		qrImageView = (ImageView) findViewById(R.id.qrcode_show_view_image);
		deleteView = (TextView) findViewById(R.id.qrcode_show_delete_text);
		infoView = (TextView) findViewById(R.id.qrcode_show_info_text);
		saveButton = (Button) findViewById(R.id.qrcode_show_save_button);
		cardLayout = (LinearLayout) findViewById(R.id.qrcode_show_card_layout);
		// All three views share one SingleClickListener, which dispatches on the view id.
		deleteView.setOnClickListener(viewClickListener);
		infoView.setOnClickListener(viewClickListener);
		saveButton.setOnClickListener(viewClickListener);
	}

	/**
	 * 删除二维码名片
	 */
	final void confirmDelete() {
		showDeleteDialog("提示", "您确定要删除二维码名片吗？");
	}

	/**
	 * 打开信息页
	 */
	final void openInfo() {
		// Only the raw card text is passed. The info screen parses it itself.
		Intent intent = new Intent(this, QRInfoShowActivity.class);
		intent.putExtra("userInfo", userInfo);
		startActivity(intent);
	}

	/**
	 * 显示删除结果
	 */
	final void showDeleteResult() {
		// clearQRCodeInfo returns a boolean result, and a toast reports success or failure.
		if (AppUtils.clearQRCodeInfo(this)) {
			MessageUtil.showToast(this, "二维码名片删除成功。");
		} else {
			MessageUtil.showToast(this, "二维码名片删除失败。");
		}
	}

	/**
	 * 点击事件
	 */
	private SingleClickListener viewClickListener = new SingleClickListener() {
		@Override
		public void onSingleClick(View v) {
			switch (v.getId()) {
			case R.id.qrcode_show_delete_text:
				confirmDelete();
				break;
			case R.id.qrcode_show_info_text:
				openInfo();
				break;
			case R.id.qrcode_show_save_button:
				// Renders the card layout into its drawing cache to get a bitmap of what is on
				// screen. If the cache is null, nothing is saved and no message is shown.
				cardLayout.setDrawingCacheEnabled(true);
				cardLayout.buildDrawingCache();
				Bitmap cardBitmap = cardLayout.getDrawingCache();
				if (cardBitmap != null) {
					boolean result = PictureSaveUtil.saveBitmap(cardBitmap, "我的二维码名片");
					if (result) {
						MessageUtil.showToast(QRCodeShowActivity.this, "保存成功");
						// PictureSaveUtil.savedPath is read only after saveBitmap has returned
						// true.
						scanMediaFile(PictureSaveUtil.savedPath);
					} else {
						MessageUtil.showToast(QRCodeShowActivity.this, "保存失败");
					}
				}
				break;
			}
		}
	};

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
		// CLEAR_TOP brings the home activity forward and closes the activities above it when home
		// is already in the task.
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * 回到以前的Activity被调用
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The view is cleared before recycling, so it never draws a recycled bitmap. Setting
		// qrBitmap to null makes a second call skip this block.
		if (qrBitmap != null) {
			if (qrImageView != null) {
				qrImageView.setImageBitmap(null);
			}
			qrBitmap.recycle();
			qrBitmap = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateContent(R.layout.activity_qrcode_show);

		initViews();

		loadUserInfo();

		bindViews();

		// The order matters. loadUserInfo must set userInfo and bindViews must find qrImageView
		// before showQRCode encodes into it.
		showQRCode();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 再次加入activity的时候获取传递过来的值
		try {
			// Reads from the new intent. getIntent() would still return the intent that started
			// the activity, because setIntent is not called.
			userInfo = intent.getStringExtra("userInfo");
		} catch (Exception e) {
			userInfo = AppUtils.getQRCodeUserInfo(this);
		}
		if (userInfo == null) {
			userInfo = AppUtils.getQRCodeUserInfo(this);
		}
		parseUserInfo(userInfo);
		showQRCode();
	}

	/**
	 * On success, shows a toast and starts the home screen with CLEAR_TOP. On failure, shows the
	 * server's return message in a dialog. The activity field must be set before either callback
	 * runs.
	 */
	static class DeleteCallback implements ResponseCallback {// 删除请求回调
		QRCodeShowActivity activity;

		@Override
		public void onSuccess(BaseResponse response) {
			MessageUtil.showToast(activity, "删除成功");
			Intent intent = new Intent(activity, HomeAcitvity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}

		@Override
		public void onFailure(BaseResponse response) {
			activity.showMessage("提示", response.getHead().getReturnMsg());
		}
	}
}
