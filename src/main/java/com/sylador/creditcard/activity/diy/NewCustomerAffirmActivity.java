/*
 * Shows a read-only summary of all the DIY application data, sends an SMS verification code to the
 * applicant's mobile, and submits the whole application as an ApplyRequest. onCreate runs
 * initViews5, which binds views, masks the mobile number, sizes and loads the card image, and
 * shows either pickup or delivery rows. It then runs fillData, which copies values from the static
 * OptionCodeTable.formData into the text views. The resend and submit buttons share one click
 * handler. SMS requests go through DiyApplyMessageRequest with smsCallback. startCountdown drives
 * the resend button's label through onTick and onFinish. onDestroy cancels the countdown and
 * releases any card bitmap loaded from a local file.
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

/**
 * Implements TimerCallback so the activity itself can be passed to CountDownHelper.setListener and
 * receive onTick and onFinish.
 */
public class NewCustomerAffirmActivity extends BaseActivity implements TimerCallback {
	private ImageView cardImage;
	private ImageView cardBackgroundImage;
	private TextView subBranchView;
	private TextView nameView;
	private TextView englishNameView;
	private TextView idNoView;
	private TextView idEndDateView;
	private TextView mobileView;
	private TextView emailView;
	private TextView educationView;
	private TextView marryView;
	/** 房产 */
	private TextView houseView;
	private TextView companyView;
	/** 单位电话 */
	private TextView companyPhoneView;

	/** 单位职位 */
	private TextView dutyView;
	/** 单位类型kind */
	private TextView vocationKindView;
	/** 职业类别 */
	private TextView vocationView;
	private TextView wageView;

	private TextView vocationRemarkView;

	private LinearLayout otherVocationLayout;

	private TextView regionAddrView;
	private LinearLayout postLayout;
	private TextView postAddrView;
	private TextView cardPostTypeView;
	private TextView addressView;
	private TextView addrLabelView;
	private TextView addrLabelView2;

	public EditText smsCodeEdit;
	private TextView mobileHintView;
	Button resendButton;
	private Button submitButton;

	private TextView folkNameView;
	private TextView folkRelationView;
	/** 直亲手机 */
	private TextView folkMobileView;

	Dialog loadingDialog;
	private DialogFactory dialogHelper;
	Dialog resultDialog;

	/**
	 * Used only for lookupCode when building the ApplyRequest. It is separate from the static
	 * OptionCodeTable.formData that holds the entered values.
	 */
	private OptionCodeTable formData;

	/**
	 * Null until startCountdown first runs; onDestroy checks for null before cancelling it.
	 */
	private CountDownHelper countdownTimer;

	/** 本地卡面图片，销毁时回收 */
	private Bitmap cardBitmap;
	/**
	 * submit validates this field, not the text of smsCodeEdit. It must hold the entered code
	 * before submit runs.
	 */
	String verifyCode;

	// 获取验证码与提交按钮的点击监听器
	private SingleClickListener submitClickListener = new NewCustomerAffirmClickHandler(
			this);

	/**
	 * 服务器响应结果-某些错误出现时候显示DIALOG
	 */
	private View.OnClickListener clickListener6 = new NewCustomerAffirmDismissListener(
			this);

	/**
	 * Receives the result of each DiyApplyMessageRequest that requestSmsCode sends.
	 */
	private ResponseCallback smsCallback = new NewCustomerAffirmCallback(this);

	/**
	 * Dismisses the loading dialog before opening the confirm dialog. It requires showLoading to
	 * have run first, because loadingDialog is not null-checked here.
	 */
	void showMessageDialog(String title, String message) {
		this.loadingDialog.dismiss();
		this.resultDialog = dialogHelper.createConfirmDialog(
				2, true, title, message,
				clickListener6);
		this.resultDialog.show();
	}

	private void showLoading() {
		if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
			this.loadingDialog = dialogHelper.createSimpleDialog(
					4, true, null);
			this.loadingDialog.show();
		}
	}

	/**
	 * Sends the code request to the stored mobileCode, not to any number typed on this screen. The
	 * loading dialog is shown first so the response can close it.
	 */
	private void requestSmsCode() {
		this.showLoading();
		new DiyApplyMessageRequest(OptionCodeTable.formData.get(
				"mobileCode").toString()).sendAsync(this,
						this.smsCallback);
	}

	/**
	 * Counts down 60 000 ms in 1 000 ms ticks. A new helper is created on every call.
	 */
	final void startCountdown() {

		this.countdownTimer = new CountDownHelper(60 * 1000, 1 * 1000);
		this.countdownTimer.setListener(this);
		this.countdownTimer.start();
	}

	// 提供倒计时事件

	@Override
	public void onTick(long millisFuture) {
		this.resendButton.setBackgroundResource(R.drawable.btn_shape);
		this.resendButton.setText("再次获取("
				+ String.valueOf(millisFuture / 1000) + ")");
	}

	@Override
	public void onFinish() {
		this.resendButton.setEnabled(true);
		this.resendButton.setBackgroundResource(R.drawable.btn_shape_red);
		this.resendButton.setText("获取动态密码");

	}

	// 头部按钮点击事件

	@Override
	public void onLeftIconClick() {
		finish();

	}

	@Override
	public void onActionClick() {
		super.onActionClick();

		Intent intent = new Intent(this, HomeAcitvity.class);
		// FLAG_ACTIVITY_CLEAR_TOP：回到首页时关闭其上方的所有Activity
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// 启动Intent
		this.startActivity(intent);

	}

	// 初始化视图
	public void initViews5() {
		this.showLeftIcon(12);
		this.showStatusMessage(31, "DIY办卡");
		this.showActionButton(21);

		this.cardImage = (ImageView) findViewById(R.id.menu_imageview);
		this.cardBackgroundImage = (ImageView) findViewById(R.id.card_background);
		this.subBranchView = (TextView) findViewById(R.id.text_sub_branch_row);

		this.nameView = (TextView) findViewById(R.id.text_name);
		this.englishNameView = (TextView) findViewById(R.id.text_english_name);
		this.idNoView = (TextView) findViewById(R.id.text_identity);
		this.idEndDateView = (TextView) findViewById(R.id.text_indate);
		this.mobileView = (TextView) findViewById(R.id.text_mobile);
		this.emailView = (TextView) findViewById(R.id.text_email_address);
		this.educationView = (TextView) findViewById(R.id.text_education);
		this.marryView = (TextView) findViewById(R.id.text_marital_status);
		this.houseView = (TextView) findViewById(R.id.text_family_status);
		this.companyView = (TextView) findViewById(R.id.text_business_name);
		this.companyPhoneView = (TextView) findViewById(R.id.text_business_number);

		this.folkNameView = (TextView) findViewById(R.id.text_relevant_name);
		this.folkRelationView = (TextView) findViewById(R.id.text_relationship);
		this.folkMobileView = (TextView) findViewById(R.id.text_relative_mobile);
		this.postLayout = (LinearLayout) findViewById(R.id.post_addr_row);
		this.postAddrView = (TextView) findViewById(R.id.text_receiving_address_type);

		this.cardPostTypeView = (TextView) findViewById(R.id.text_card_type);
		this.regionAddrView = (TextView) findViewById(R.id.text_region);
		this.addressView = (TextView) findViewById(R.id.text_address);
		this.mobileHintView = (TextView) findViewById(R.id.text_phone_tip);

		this.addrLabelView = (TextView) findViewById(R.id.label_addr);
		this.addrLabelView2 = (TextView) findViewById(R.id.label_addr2);
		this.vocationView = (TextView) findViewById(R.id.text_vocation);
		this.vocationRemarkView = (TextView) findViewById(R.id.text_vocation_remark);
		this.vocationKindView = (TextView) findViewById(R.id.text_vocation_kind);
		this.dutyView = (TextView) findViewById(R.id.text_duty);
		this.wageView = (TextView) findViewById(R.id.text_wage);
		this.otherVocationLayout = (LinearLayout) findViewById(R.id.other_vocation_row);

		String mobile = OptionCodeTable.lookupFormValue("mobileCode");
		// Keeps the first three characters and everything from index 7, hiding characters 3–6. For
		// example, 13812345678 becomes 138****5678. The stored mobileCode needs at least 7
		// characters, or substring throws.
		mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
		this.mobileHintView.setText(getResources().getString(
				R.string.verify_code_tip)
				+ mobile);
		this.smsCodeEdit = (EditText) findViewById(R.id.edit_sms_code);
		this.resendButton = (Button) findViewById(R.id.btn_retry_sms_code);
		this.submitButton = (Button) findViewById(R.id.btn_commit);

		this.resendButton.setOnClickListener(submitClickListener);
		this.submitButton.setOnClickListener(this.submitClickListener);

		ViewGroup.LayoutParams params = this.cardImage.getLayoutParams();
		// 以320像素宽为基准的缩放倍数
		float scale = AppUtils.getDisplayMetrics(this).widthPixels / 320f;
		// An image name containing "V" selects the portrait background and swaps width and height.
		// On a 720-pixel-wide screen, scale is 2.25, so a portrait card is 450×720 and a landscape
		// card is 720×450.
		if (OptionCodeTable.lookupFormValue("IMGFILENAME")
				.contains("V")) {
			this.cardBackgroundImage
			.setBackgroundResource(R.drawable.icon_card_bg_v);
			params.width = (int) (scale * 200);
			params.height = (int) (scale * 320);
		} else {
			this.cardBackgroundImage
			.setBackgroundResource(R.drawable.image_card_bg);
			params.width = (int) (scale * 320);
			params.height = (int) (scale * 200);
		}

		this.cardImage.setLayoutParams(params);
		this.cardBackgroundImage.setLayoutParams(params);

		OptionCodeTable.lookupFormValue("isown");
		// "no" loads the design from the image server by IMGFILENAME with an "@2x.png" suffix. Any
		// other value reads a fixed local file into cardBitmap, which onDestroy later recycles.
		if (OptionCodeTable.lookupFormValue("isown").equals("no")) {
			String imgUrl = "http://images.example:8080/app/picture/diypic/"
					+ OptionCodeTable.lookupFormValue("IMGFILENAME")
					+ "@2x.png";
			ImageUtil.getBitmapUtils((Context) this).display(this.cardImage, imgUrl);
		} else {
			cardBitmap = ImageFileUtil.readBitmap("/sdcard/cebImage.jpg");
			this.cardImage.setImageBitmap(this.cardBitmap);
		}



		// "1" hides the post-address row and shows the pickup branch name; "2" does the reverse.
		// Any other value leaves both rows as the layout defines them.
		if (OptionCodeTable.formData.get("GetCardFlag").toString()
				.equals("1")) {
			// 一.领卡方式---------》网点领取(等待自取)
			this.postLayout.setVisibility(View.GONE);
			// 发卡网点名称
			this.subBranchView.setVisibility(View.VISIBLE);
			this.subBranchView.setText(getResources().getString(
					R.string.receive_branch_text)
					+ OptionCodeTable.lookupFormValue("DiySubBranch_add"));

		} else if (OptionCodeTable.formData.get("GetCardFlag").toString()
				.equals("2")) {
			// 送卡上门
			this.postLayout.setVisibility(View.VISIBLE);
			this.subBranchView.setVisibility(View.GONE);
		}
		// 职业选择“其他”时显示职业备注

		if ("其他".equals(OptionCodeTable.formData.get("CPY_vocation").toString())) {
			this.otherVocationLayout.setVisibility(View.VISIBLE);
		} else {
			this.otherVocationLayout.setVisibility(View.GONE);
		}

	}

	// 填充数据
	public void fillData() {
		MessageUtil.logTagged("ff", OptionCodeTable.formData.toString());
		this.nameView.setText(OptionCodeTable.formData.get("nameCn").toString());
		this.englishNameView.setText(OptionCodeTable.formData.get("H_nameEn")
				.toString()
				+ "  "
				+ OptionCodeTable.formData.get("Q_nameEn").toString());
		this.idNoView.setText(OptionCodeTable.formData.get("idNo").toString());
		this.idEndDateView.setText(OptionCodeTable.formData
				.get("MyIdnoEndDate").toString());
		this.mobileView.setText(OptionCodeTable.formData.get("mobileCode").toString());
		this.emailView.setText(OptionCodeTable.formData.get("email").toString());
		this.educationView.setText(OptionCodeTable.formData.get("education").toString());
		this.marryView.setText(OptionCodeTable.formData.get("marry").toString());
		this.houseView.setText(OptionCodeTable.formData.get("houseCdt").toString());
		this.vocationView.setText(OptionCodeTable.formData.get("CPY_vocation").toString());
		this.vocationRemarkView.setText(OptionCodeTable.formData.get("VocationRemark").toString());// 职业备注

		this.vocationKindView.setText(OptionCodeTable.formData.get("CPY_kind").toString());

		this.dutyView.setText(OptionCodeTable.formData.get("duty").toString());
		this.wageView.setText(OptionCodeTable.formData.get("wage").toString());

		this.companyView.setText(OptionCodeTable.formData.get("company")
				.toString());

		// 单位座机：如果分机为空，则不显示分机前的“-”
		if (OptionCodeTable.lookupFormValue("CPY_Fenji").equals(""))
			this.companyPhoneView.setText(OptionCodeTable.formData
					.get("CPY_Quhao").toString()
					+ "-"
					+ OptionCodeTable.formData.get("CPY_Tel").toString());
		else
			this.companyPhoneView.setText(OptionCodeTable.formData
					.get("CPY_Quhao").toString()
					+ "-"
					+ OptionCodeTable.formData.get("CPY_Tel").toString()
					+ "-"
					+ OptionCodeTable.formData.get("CPY_Fenji").toString());

		this.folkNameView.setText(OptionCodeTable.formData.get("folkName").toString());
		this.folkMobileView.setText(OptionCodeTable.formData.get("folkMobile")
				.toString());
		this.folkRelationView.setText(OptionCodeTable.formData.get(
				"folkRelation").toString());

		this.postAddrView.setText(OptionCodeTable.lookupFormValue("PostADDR"));
		this.cardPostTypeView.setText(OptionCodeTable
				.lookupFormValue("CardPostType"));

		// PostADDR chooses both labels and which stored address text is shown. A value containing
		// neither "单位" nor "住宅" leaves the labels and address view unchanged.
		if (OptionCodeTable.lookupFormValue("PostADDR").contains("单位")) {
			this.addrLabelView.setText("单位所在地");
			this.addrLabelView2.setText("单位地址");
			this.addressView.setText(OptionCodeTable
					.lookupFormValue("CPY_ADDR2"));
		} else if (OptionCodeTable.lookupFormValue("PostADDR").contains("住宅")) {
			this.addrLabelView.setText("住宅所在地");
			this.addrLabelView2.setText("住宅地址");
			this.addressView.setText(OptionCodeTable
					.lookupFormValue("ADDR2"));

		}

		// The three parts are joined with no separator. For example, 广东省, 广州市 and 天河区 display as
		// 广东省广州市天河区; cleared parts contribute nothing.
		this.regionAddrView.setText(OptionCodeTable.lookupFormValue("省")
				+ OptionCodeTable.lookupFormValue("市")
				+ OptionCodeTable.lookupFormValue("区"));

	}

	/**
	 * Sends a new code request through the same path as the first request, including the loading
	 * dialog.
	 */
	public void resendSms() {
		this.requestSmsCode();
	}

	/**
	 * InputValidator returns an empty string when verifyCode is acceptable. Any other string is
	 * shown as a toast, and no request is sent.
	 */
	public void submit() {
		String errorMessage = InputValidator.validateNewCustomerCode(this,
				this.verifyCode);

		if (!errorMessage.equals("")) {
			MessageUtil.showToast(this, errorMessage);
		} else {
			this.showLoading();
			// Coded fields are looked up with a field-name prefix plus the stored label, for
			// example "marry" plus the marital-status text; education is looked up by its label
			// alone. DiySubBranch is sent only in pickup mode (GetCardFlag "1"), and an empty
			// string is sent otherwise.
			new ApplyRequest(OptionCodeTable
					.lookupFormValue("BillPostType"),
					OptionCodeTable.lookupFormValue("idType"),
					OptionCodeTable.lookupFormValue("isown"),
					OptionCodeTable.lookupFormValue("Result"),
					OptionCodeTable.lookupFormValue("GetCardFlag"),// "1.网点领 2.送卡上门"
					OptionCodeTable.lookupFormValue("CustomerFlag"),
					OptionCodeTable.lookupFormValue("nameCn"),
					OptionCodeTable.lookupFormValue("nameEn"),
					OptionCodeTable.lookupFormValue("idNo"),// "证件号码"
					OptionCodeTable.lookupFormValue("Sex"),
					OptionCodeTable.lookupFormValue("mobileCode"),
					this.formData.lookupCode(OptionCodeTable.formData.get(
							"education").toString()),
					OptionCodeTable.lookupFormValue("email"),// 客户e-mail
					OptionCodeTable.lookupFormValue("folkName"),// 与本人关系联系人的名字
					this.formData.lookupCode("folkRelation"
							+ OptionCodeTable.formData.get("folkRelation")
									.toString()),
					OptionCodeTable.lookupFormValue("folkMobile"),// 与本人关系联系人的手机
					OptionCodeTable.lookupFormValue("company"),// 单位名称
					OptionCodeTable.lookupFormValue("ADDR1"),// 居住地点参照编码
					OptionCodeTable.lookupFormValue("ADDR2"),// 居住地址
					OptionCodeTable.lookupFormValue("ZIP"),// 邮编
					OptionCodeTable.lookupFormValue("H_Phone"),// 电话
					OptionCodeTable.lookupFormValue("CPY_ADDR1"),// 公司地点参照编码
					OptionCodeTable.lookupFormValue("CPY_ADDR2"),// 公司地址
					OptionCodeTable.lookupFormValue("CPY_Tel"),// 单位电话号码
					OptionCodeTable.lookupFormValue("CPY_Fenji"),// 单位电话分机号码
					OptionCodeTable.lookupFormValue("CPY_zip"),// 单位邮编
					OptionCodeTable.lookupFormValue("Nation"),// 国籍
					OptionCodeTable.lookupFormValue("birth"),// 生日

					OptionCodeTable
							.lookupFormValue("IMGFILENAME"), // 卡面图片名称
					OptionCodeTable.lookupFormValue("IMGFEEFLAG"),
					OptionCodeTable.lookupFormValue("REQ"),
					this.formData.lookupCode("marry"
							+ OptionCodeTable.formData.get("marry").toString()),// 婚姻状况
					OptionCodeTable.lookupFormValue("CPY_Quhao"),// 单位电话区号
					OptionCodeTable.lookupFormValue("H_Quhao"),// 住宅电话区号
					this.formData.lookupCode("PostADDR"// 寄送地点
							+ OptionCodeTable.formData.get("PostADDR")
									.toString()),
					this.formData.lookupCode("CardPostType"+ OptionCodeTable.lookupFormValue("CardPostType")),
					OptionCodeTable.lookupFormValue("CAORGNO"),
					OptionCodeTable.lookupFormValue("IdnoEndDate"),// 证件到期日

					this.formData.lookupCode("houseCdt"
							+ OptionCodeTable.formData.get("houseCdt")
									.toString()),// "房产情况代码"
					OptionCodeTable.lookupFormValue("GetCardFlag").equals("1")?
							OptionCodeTable.lookupFormValue("DiySubBranch") : "",
					this.formData.lookupCode("CPY_vocation" + OptionCodeTable.formData.get("CPY_vocation").toString()),
					OptionCodeTable.lookupFormValue("VocationRemark"),
					this.formData.lookupCode("CPY_kind" + OptionCodeTable.formData.get("CPY_kind").toString()),
					this.formData.lookupCode("duty" + OptionCodeTable.formData.get("duty").toString()),
					OptionCodeTable.lookupFormValue("wage")).sendAsync(this, new NewCustomerAffirmSubmitCallback(this));
		}
	}

	/**
	 * dialogHelper and the instance formData are created before initViews5 and fillData. fillData
	 * must follow initViews5 because it writes into the views that method binds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.dialogHelper = new DialogFactory(this);

		this.inflateContent(R.layout.card_apply_diy_step5);

		this.formData = new OptionCodeTable();

		this.initViews5();
		this.fillData();
	}

	@Override
	protected void onDestroy() {
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
		}
		if (this.cardBitmap != null) {
			this.cardBitmap.recycle();
			this.cardBitmap = null;
		}
		super.onDestroy();
	}
}
