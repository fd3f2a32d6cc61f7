/*
 * Shows a read-only confirmation page for a card application whose values are held statically in
 * OptionCodeTable, and lets the user ask for an SMS code and then submit. onCreate inflates the
 * layout, then initViews binds and sizes the views, then fillCustomerInfo copies the customer's
 * details into them; both read OptionCodeTable.formData or lookupFormValue. The SMS and submit
 * buttons get the same single-click listener object, and network replies go to callback objects
 * built with this activity. CountDownHelper drives the SMS button's label through the
 * TimerCallback methods onTick and onFinish. A single loading dialog is reused across requests and
 * is dismissed when showMessage displays a result.
 */
package com.sylador.creditcard.activity.diy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.ApplyRequest;
import com.sylador.creditcard.request.DiyApplyMessageRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.CountDownHelper;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageFileUtil;
import com.sylador.creditcard.util.ImageUtil;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.TimerCallback;

public class OldAffirmActivity extends BaseActivity implements
		TimerCallback {

	/**
	 * Shows the card picture, either downloaded or read from a local file, depending on the isown
	 * form value.
	 */
	private ImageView cardImageView;
	private ImageView cardBackgroundView;
	private TextView branchText;
	private TextView nameText;
	/** 身份证号*/
	private TextView idNoText;
	/** 证件有效期*/
	private TextView idEndDateText;
	/** 所在省市区*/
	private TextView addressText;
	private TextView companyAddressText;
	private TextView homeAddressText;
	private TextView postTypeText;
	/**邮寄寄送地址*/
	private TextView postAddrText;
	private TextView phoneText;
	private TextView vocationText;
	private TextView vocationRemarkText;
	private TextView companyKindText;
	private TextView dutyText;
	private TextView wageText;
	private LinearLayout vocationRemarkLayout;
	/** 网点信息布局*/
	private LinearLayout branchLayout;
	/**
	 * Re-enabled and relabelled by onFinish when the countdown ends.
	 */
	Button smsCodeButton;
	public EditText smsCodeInput;
	private Button submitButton;

	/** 短信验证码倒计时*/
	private CountDownHelper countdownTimer;
	Dialog messageDialog;
	Dialog loadingDialog;
	private DialogFactory dialogBuilder;
	/**
	 * Text that submitApplication passes to InputValidator.validateOldAffirmCode.
	 */
	String pendingMessage;
	private LinearLayout pickupLayout;
	/**
	 * Set only when the card picture is read from a local file; onDestroy recycles it. A
	 * downloaded picture is never stored here, so it stays null in that case.
	 */
	private Bitmap cardBitmap;
	/**
	 * Instance used only for lookupCode. The form values themselves come from OptionCodeTable's
	 * static formData and lookupFormValue.
	 */
	private OptionCodeTable optionCodeTable;
	private LinearLayout addressLayout;

	/**
	 * One listener object serves both the submit button and the SMS-code button.
	 */
	private SingleClickListener buttonListener = new OldAffirmClickHandler(this);

	private View.OnClickListener dismissListener = new OldAffirmDismissListener(this);

	/**
	 * Static forwarder to the package-private showMessage, taking the target activity as its first
	 * argument.
	 */
	static void displayMessage(OldAffirmActivity activity, String title, String content) {
		activity.showMessage(title, content);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// inflateContent must run before initViews, because findViewById returns views only after
		// the layout exists. fillCustomerInfo must run last, because it writes into the views that
		// initViews binds.
		super.onCreate(savedInstanceState);
		dialogBuilder = new DialogFactory(this);
		optionCodeTable = new OptionCodeTable();
		inflateContent(R.layout.activity_diy_old_affirm);
		initViews();
		fillCustomerInfo();// 数据关联
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops later ticks from touching the button of an activity that is being
		// destroyed.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		// Recycling frees the pixel memory of the locally read picture at once instead of waiting
		// for garbage collection.
		if (cardBitmap != null) {
			cardBitmap.recycle();
			cardBitmap = null;
		}
		super.onDestroy();
	}
	final void requestSmsCode() {
		showLoadingDialog();
		// The phone number comes from formData's mobileCode, and the reply is handled by
		// smsCallback.
		DiyApplyMessageRequest MessCode = new DiyApplyMessageRequest(OptionCodeTable.formData.get("mobileCode").toString());
		MessCode.sendAsync(this, smsCallback);
	}

	final void startCountdown() {
		// Counts down 60000 ms in 1000 ms steps. Each call builds a new helper and replaces the
		// stored reference.
		countdownTimer = new CountDownHelper(60000L, 1000L);
		countdownTimer.setListener(this);
		countdownTimer.start();
	}

	@Override
	public void onTick(long leftTime) {
		smsCodeButton
				.setBackgroundResource(R.drawable.button_disabled_background);
		// Whole seconds are found by integer division, so 59500 ms left shows 59.
		smsCodeButton.setText("再次获取(" + String.valueOf(leftTime / 1000L) + ")");
	}

	@Override
	public void onFinish() {
		smsCodeButton.setEnabled(true);
		smsCodeButton.setBackgroundResource(R.drawable.button_background);
		smsCodeButton.setText("获取动态密码");
	}

	void showMessage(String title, String content) {
		// Requires a loading dialog created earlier by showLoadingDialog; loadingDialog is null
		// until then.
		loadingDialog.dismiss();
		messageDialog = dialogBuilder.createConfirmDialog(
				2, true, title, content,
				dismissListener);
		messageDialog.show();
	}

	private void showLoadingDialog() {
		// A new dialog is built only when none exists or the last one has closed, so repeated
		// calls don't stack loading dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogBuilder.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}

	private ResponseCallback smsCallback = new OldAffirmCallback(this);

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if the home screen is already in the task, every activity
		// above it, this one included, is finished instead of a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void initViews() {
		showLeftIcon(12);
		showStatusMessage(31, "DIY办卡");
		showActionButton(21);
		cardImageView = (ImageView) findViewById(R.id.cardImageView);
		cardBackgroundView = (ImageView) findViewById(R.id.cardBackgroundView);
		branchText = (TextView) findViewById(R.id.branchText);
		nameText = (TextView) findViewById(R.id.nameText);
		idNoText = (TextView) findViewById(R.id.idNoText);
		idEndDateText = (TextView) findViewById(R.id.idEndDateText);
		addressText = (TextView) findViewById(R.id.addressText);
		companyAddressText = (TextView) findViewById(R.id.companyAddressText);
		homeAddressText = (TextView) findViewById(R.id.homeAddressText);
		postTypeText = (TextView) findViewById(R.id.postTypeText);
		postAddrText = (TextView) findViewById(R.id.postAddrText);
		vocationText = (TextView) findViewById(R.id.vocationText);
		vocationRemarkText = (TextView) findViewById(R.id.vocationRemarkText);
		companyKindText = (TextView) findViewById(R.id.companyKindText);
		dutyText = (TextView) findViewById(R.id.dutyText);
		wageText = (TextView) findViewById(R.id.wageText);
		vocationRemarkLayout = (LinearLayout) findViewById(R.id.vocationRemarkLayout);
		branchLayout = (LinearLayout) findViewById(R.id.branchLayout);
		smsCodeInput = (EditText) findViewById(R.id.smsCodeInput);
		smsCodeButton = (Button) findViewById(R.id.smsCodeButton);
		pickupLayout = (LinearLayout) findViewById(R.id.pickupLayout);
		submitButton = (Button) findViewById(R.id.submitButton);
		phoneText = (TextView) findViewById(R.id.phoneText);
		addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
		ViewGroup.LayoutParams layoutParams = cardImageView
				.getLayoutParams();
		// A 1080 px wide screen gives scale 3.375, so the card becomes 675x1080 (vertical) or
		// 1080x675 (landscape).
		float scale = AppUtils.getDisplayMetrics(this).widthPixels / 320f;
		// An IMGFILENAME containing V selects the vertical layout of 200x320 base units; any other
		// name gets 320x200.
		if (OptionCodeTable.lookupFormValue("IMGFILENAME")
				.contains("V")) {
			cardBackgroundView
					.setBackgroundResource(R.drawable.erweima_vertical);
			layoutParams.width = (int) (scale * 200);
			layoutParams.height = (int) (scale * 320);
		} else {
			cardBackgroundView
					.setBackgroundResource(R.drawable.erweima_transverse);
			layoutParams.width = (int) (scale * 320);
			layoutParams.height = (int) (scale * 200);
		}
		// Both views share one LayoutParams object, so the background always matches the card's
		// size.
		cardImageView.setLayoutParams(layoutParams);
		cardBackgroundView.setLayoutParams(layoutParams);

		// 非自有图片从服务器加载，否则读取本地图片
		if (OptionCodeTable.lookupFormValue("isown").equals("no")) {
			String cardImageURL = "http://diy.bank.example:8080/ceb/picture/diypic/"
					+ OptionCodeTable.lookupFormValue("IMGFILENAME") + "@2x.png";
			ImageUtil.getBitmapUtils((Context) this).display(cardImageView, cardImageURL);
		} else {
			cardBitmap = ImageFileUtil
					.readBitmap("/sdcard/cebImage.jpg");
			cardImageView.setImageBitmap(cardBitmap);
		}

		String phoneNumber = OptionCodeTable.lookupFormValue("mobileCode");
		String maskedPhoneNumber=null;
		try {
			// Keeps the first 3 and the last digits and masks 4, so 13812345678 becomes
			// 138****5678. A number shorter than 7 characters makes substring(7) throw, and so
			// does a null number; either case lands in the catch.
			maskedPhoneNumber = new StringBuilder().append(phoneNumber.substring(0, 3))
					.append("****").append(phoneNumber.substring(7)).toString();
		} catch (Exception e) {

			MessageUtil.showToast(this,  "您预留的电话号码有误");
			finish();
		}
		phoneText.setText(this.getResources().getString(
				R.string.msg_code_send_to)
				+ maskedPhoneNumber);
		submitButton.setOnClickListener(this.buttonListener);
		smsCodeButton.setOnClickListener(this.buttonListener);
		// GetCardFlag 1 shows the chosen pickup branch and hides pickupLayout; 2 does the reverse.
		// Any other value leaves both views as the layout declares them.
		if (OptionCodeTable.formData.get("GetCardFlag").toString()
				.equals("1")) {
			pickupLayout.setVisibility(View.GONE);
			branchText.setVisibility(View.VISIBLE);
			branchLayout
					.setBackgroundResource(R.drawable.diy_branch_selected_background);
			branchLayout.setPadding(0, 20, 0, 20);
			branchText.setText(getResources().getString(R.string.pickup_branch)
					+ OptionCodeTable.lookupFormValue("DiySubBranch_add"));
		} else if (OptionCodeTable.formData.get("GetCardFlag").toString()
				.equals("2")) {
			branchText.setVisibility(View.GONE);
			pickupLayout.setVisibility(View.VISIBLE);
		}

		// The remark row is shown only when the occupation is 其他; otherwise it is hidden.
		if ("其他".equals(OptionCodeTable.formData.get("CPY_vocation").toString())) {
			vocationRemarkLayout.setVisibility(View.VISIBLE);
			vocationRemarkText.setText(OptionCodeTable.formData.get(
					"VocationRemark").toString());
		} else {
			vocationRemarkLayout.setVisibility(View.GONE);
		}

	}

	// 数据关联
	public void fillCustomerInfo() {
		nameText.setText(OptionCodeTable.formData.get("nameCn").toString());
		idNoText.setText(OptionCodeTable.formData.get("idNo").toString());
		idEndDateText.setText(OptionCodeTable.formData.get(
				"MyIdnoEndDate").toString());
		// Joins province, city and district with no separator.
		addressText.setText(OptionCodeTable.lookupFormValue("省")
				+ OptionCodeTable.lookupFormValue("市")
				+ OptionCodeTable.lookupFormValue("区"));
		companyAddressText.setText(OptionCodeTable.formData.get(
				"CPY_ADDR1").toString()
				+ OptionCodeTable.formData.get("CPY_ADDR2").toString());
		homeAddressText.setText(OptionCodeTable.formData.get(
				"ADDR1").toString()
				+ OptionCodeTable.formData.get("ADDR2").toString());
		vocationText.setText(OptionCodeTable.formData.get("CPY_vocation")
				.toString());
		companyKindText.setText(OptionCodeTable.formData.get("CPY_kind")
				.toString());
		dutyText.setText(OptionCodeTable.formData.get("duty").toString());
		wageText.setText(OptionCodeTable.formData.get("wage").toString());

		// CardPostType B means ordinary post and T means express. For any other value the label
		// keeps its layout text; PostADDR below works the same way with 1 and 2.
		if (OptionCodeTable.formData.get("CardPostType").toString()
				.equals("B")) {
			postTypeText.setText("普通邮寄");
		} else if (OptionCodeTable.formData.get("CardPostType").toString()
				.equals("T")) {
			postTypeText.setText("加急邮寄");
		}
		if (OptionCodeTable.formData.get("PostADDR").toString().equals("1")) {
			postAddrText.setText("住宅地址");
		} else if (OptionCodeTable.formData.get("PostADDR").toString()
				.equals("2")) {
			postAddrText.setText("单位地址");
		}
	}

	public void submitApplication() {
		// The validator returns an empty string when the input passes; otherwise it returns the
		// message to show in a toast.
		String message = InputValidator.validateOldAffirmCode(this,
				pendingMessage);
		if (message.equals("")) {
			showLoadingDialog();
			// The arguments are positional and must follow ApplyRequest's constructor order
			// exactly. The sub-branch is sent only when GetCardFlag is 1, and an empty string
			// otherwise. Occupation, company kind and duty are turned into codes by joining the
			// key with its stored display text, so the occupation 其他 looks up CPY_vocation其他.
			ApplyRequest request = new ApplyRequest(
					OptionCodeTable.formData.get("BillPostType").toString(),
					OptionCodeTable.formData.get("idType").toString(),
					OptionCodeTable.formData.get("isown").toString(),
					OptionCodeTable.formData.get("Result").toString(),
					OptionCodeTable.formData.get("GetCardFlag").toString(),
					OptionCodeTable.formData.get("CustomerFlag").toString(),
					OptionCodeTable.formData.get("nameCn").toString(),
					OptionCodeTable.formData.get("nameEn").toString(),
					OptionCodeTable.formData.get("idNo").toString(),
					OptionCodeTable.formData.get("Sex").toString(),
					OptionCodeTable.formData.get("mobileCode").toString(),
					OptionCodeTable.formData.get("education").toString(),
					OptionCodeTable.formData.get("email").toString(),
					OptionCodeTable.formData.get("folkName").toString(),
					OptionCodeTable.formData.get("folkRelation").toString(),
					OptionCodeTable.formData.get("folkMobile").toString(),
					OptionCodeTable.formData.get("company").toString(),
					OptionCodeTable.formData.get("ADDR1").toString(),
					OptionCodeTable.formData.get("ADDR2").toString(),
					OptionCodeTable.formData.get("ZIP").toString(),
					OptionCodeTable.formData.get("H_Phone").toString(),
					OptionCodeTable.formData.get("CPY_ADDR1").toString(),
					OptionCodeTable.formData.get("CPY_ADDR2").toString(),
					OptionCodeTable.formData.get("CPY_Tel").toString(),
					OptionCodeTable.formData.get("CPY_Fenji").toString(),
					OptionCodeTable.formData.get("CPY_zip").toString(),
					OptionCodeTable.formData.get("Nation").toString(),
					OptionCodeTable.formData.get("birth").toString(),
					OptionCodeTable.formData.get("IMGFILENAME").toString(),
					OptionCodeTable.formData.get("IMGFEEFLAG").toString(),
					OptionCodeTable.formData.get("REQ").toString(),
					OptionCodeTable.formData.get("marry").toString(),
					OptionCodeTable.formData.get("CPY_Quhao").toString(),
					OptionCodeTable.formData.get("H_Quhao").toString(),
					OptionCodeTable.formData.get("PostADDR").toString(),
					OptionCodeTable.formData.get("CardPostType").toString(),
					OptionCodeTable.formData.get("CAORGNO").toString(),
					OptionCodeTable.formData.get("IdnoEndDate").toString(),
					OptionCodeTable.lookupFormValue("GetCardFlag").equals("1") ? OptionCodeTable
							.lookupFormValue("DiySubBranch") : "", optionCodeTable
							.lookupCode("CPY_vocation"
									+ OptionCodeTable
											.lookupFormValue("CPY_vocation")),
					OptionCodeTable.lookupFormValue("VocationRemark"), optionCodeTable
							.lookupCode("CPY_kind"
									+ OptionCodeTable
											.lookupFormValue("CPY_kind")),
					optionCodeTable.lookupCode("duty"
							+ OptionCodeTable.lookupFormValue("duty")),
					OptionCodeTable.lookupFormValue("wage"));
			// The loading dialog shown above stays up until the submit callback replaces it, for
			// example through showMessage.
			request.sendAsync(this, new OldAffirmSubmitCallback(this));
		} else {
			MessageUtil.showToast(this, message);
		}
	}


}
