/*
 * Shows one card's instalment switch and lets the user ask to turn it on or off. onCreate calls
 * initViews, bindViews and bindCardInfo in that order, because bindCardInfo fills the looked-up
 * views from the AmountMapResponse passed as "resp". The map from getRmb() is the default. When
 * exactly one of the maps from getMy() or getOy() is also present, a second tab appears, and
 * tapping either tab swaps the shown status, the org and the flag to send. With the agreement box
 * ticked, the apply button sends an InstallmentSettingRequest answered by
 * StateInstallmentResultCallback.
 */
package com.sylador.creditcard.activity.instalment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.InstallmentSettingRequest;
import com.sylador.creditcard.response.AmountMapResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;

import java.util.Map;

public class StateInstallmentActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Supplies CARD_NBR for every request, whichever tab is selected.
	 */
	private Map cardInfo;
	private Map usdInfo;
	private Map eurInfo;
	private AmountMapResponse instalmentInfo;
	private TextView cardNumberText;
	private TextView instalmentStatusText;
	private ImageView selectorImage;
	private ImageView selectorIcon;
	private CheckBox agreementCheckBox;
	private Button applyButton;
	private TextView instalmentTabOne;
	private TextView instalmentTabTwo;
	/**
	 * Holds the ORG of the currently selected tab's account; bindCardInfo sets it and each tab tap
	 * replaces it.
	 */
	private String org;
	/**
	 * Holds the value to send, which is the opposite of the selected account's INST_ACCT_CODE: "N"
	 * when that code is "Y", otherwise "Y".
	 */
	private String instalmentFlag;
	/**
	 * Package-visible so StateInstallmentResultCallback can dismiss it; it stays null until the
	 * first submit.
	 */
	Dialog loadingDialog;
	Dialog messageDialog;
	private DialogFactory dialogFactory;
	/**
	 * Created during field initialisation, before onCreate; it reads messageDialog only when
	 * clicked.
	 */
	private View.OnClickListener dialogButtonListener = new StateInstallmentDismissListener(
			this);

	/**
	 * Dismisses loadingDialog without a null check, so it must only be called after a request has
	 * shown it. Each call builds a fresh confirm dialog and overwrites messageDialog.
	 */
	void showMessage(String title, String message) {
		loadingDialog.dismiss();
		this.messageDialog = dialogFactory.createConfirmDialog(2, true,
				title, message, dialogButtonListener);
		this.messageDialog.show();
	}

	/**
	 * Creates dialogFactory here, so this must run before any loading or message dialog is made.
	 */
	private void initViews() {
		this.dialogFactory = new DialogFactory(this);
		this.showLeftIcon(12);
		this.showStatusMessage(31, "自选分期设置");
		this.showActionButton(21);
	}

	/**
	 * getExtras() and the map entries are dereferenced directly, so the intent must carry "resp"
	 * and the getRmb() map must hold CARD_NBR, ORG and INST_ACCT_CODE.
	 */
	private void bindCardInfo() {
		instalmentInfo = (AmountMapResponse) getIntent().getExtras().get(
				"resp");
		cardInfo = instalmentInfo.getRmb();
		usdInfo = instalmentInfo.getMy();
		eurInfo = instalmentInfo.getOy();
		cardNumberText.setText(cardInfo.get("CARD_NBR").toString());
		org = (String) cardInfo.get("ORG");
		// For example, INST_ACCT_CODE "Y" shows 分期开启, labels the button 申请关闭 and sets the flag to
		// "N"; any other value does the reverse.
		if ("Y".equals(cardInfo.get("INST_ACCT_CODE").toString())) {
			instalmentStatusText.setText("分期开启");
			applyButton.setText("申请关闭");
			instalmentFlag = "N";
		} else {
			instalmentStatusText.setText("分期关闭");
			applyButton.setText("申请开通");
			instalmentFlag = "Y";
		}
		// With only the default account, tab two is hidden, and tab one, the selector image and
		// the selector icon are made unclickable.
		if (eurInfo == null && usdInfo == null) {
			instalmentTabOne.setBackgroundResource(R.drawable.tab_single);
			instalmentTabTwo.setVisibility(View.GONE);
			instalmentTabOne.setClickable(false);
			instalmentTabTwo.setClickable(false);
			instalmentTabOne.setPadding(20, 10, 20, 10);
			selectorIcon.setClickable(false);
			selectorImage.setClickable(false);
			selectorImage.setBackgroundResource(R.drawable.selector_none);
		} else if (usdInfo != null && eurInfo == null) {
			instalmentTabTwo.setText("美   元");
			instalmentTabOne.setClickable(true);
			instalmentTabTwo.setClickable(true);
			instalmentTabOne.setOnClickListener(this);
			instalmentTabTwo.setOnClickListener(this);
			instalmentTabTwo.setVisibility(View.VISIBLE);
			instalmentTabTwo.setPadding(20, 10, 20, 10);
			instalmentTabOne.setPadding(20, 10, 20, 10);
			selectorIcon.setClickable(true);
			selectorImage.setBackgroundResource(R.drawable.selector_usd);
			selectorImage.setOnClickListener(this);
			selectorIcon.setOnClickListener(this);
		} else if (usdInfo == null && eurInfo != null) {
			instalmentTabTwo.setText("欧   元");
			instalmentTabOne.setClickable(true);
			instalmentTabTwo.setClickable(true);
			instalmentTabOne.setOnClickListener(this);
			instalmentTabTwo.setOnClickListener(this);
			instalmentTabTwo.setVisibility(View.VISIBLE);
			instalmentTabTwo.setPadding(20, 10, 20, 10);
			instalmentTabOne.setPadding(20, 10, 20, 10);
			selectorIcon.setClickable(true);
			selectorImage.setBackgroundResource(R.drawable.selector_eur);
			selectorImage.setOnClickListener(this);
			selectorIcon.setOnClickListener(this);
		}
		// The apply button is wired in every case.
		applyButton.setOnClickListener(this);
	}

	private void initOptionalViews() {

	}

	private void bindViews() {
		this.cardNumberText = (TextView) findViewById(R.id.ui_tv_credit_card_number);
		this.instalmentStatusText = (TextView) findViewById(R.id.ui_tv_instalment_status);
		this.selectorImage = (ImageView) findViewById(R.id.ui_iv_choice_select);
		this.selectorIcon = (ImageView) findViewById(R.id.ui_iv_choice);
		this.agreementCheckBox = (CheckBox) findViewById(R.id.ui_cb_agreement_select);
		this.applyButton = (Button) findViewById(R.id.ui_bt_apply);
		this.instalmentTabOne = (TextView) findViewById(R.id.ui_tv_rmb_instalment);
		this.instalmentTabTwo = (TextView) findViewById(R.id.ui_tv_dollor_instalment);
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		this.finish();
	}

	/**
	 * Returns to HomeAcitvity; with FLAG_ACTIVITY_CLEAR_TOP, the screens above an existing home
	 * instance in the task are closed.
	 */
	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ui_bt_apply:
			// Without the agreement box ticked, the tap does nothing and no message is shown.
			if (agreementCheckBox.isChecked()) {
				submitInstalmentRequest();
			}
			break;
		// Tab one switches back to the default account. It restores the selector image for
		// whichever foreign map exists and recomputes the status, button text, flag and org from
		// cardInfo.
		case R.id.ui_tv_rmb_instalment:
			instalmentTabOne.setBackgroundResource(R.drawable.tab_left_on);
			instalmentTabTwo.setBackgroundResource(R.drawable.tab_right_off);
			instalmentTabTwo.setPadding(20, 10, 20, 10);
			instalmentTabOne.setPadding(20, 10, 20, 10);
			instalmentTabOne.setTextColor(getResources().getColor(
					R.color.text_primary));
			instalmentTabTwo.setTextColor(getResources().getColor(
					R.color.text_tab_off));
			if (usdInfo != null && eurInfo == null) {
				selectorImage
						.setBackgroundResource(R.drawable.selector_usd);
			} else if (usdInfo == null && eurInfo != null) {
				selectorImage.setBackgroundResource(R.drawable.selector_eur);
			}
			if ("Y".equals(cardInfo.get("INST_ACCT_CODE").toString())) {
				instalmentStatusText.setText("分期开启");
				applyButton.setText("申请关闭");
				instalmentFlag = "N";
			} else {
				instalmentStatusText.setText("分期关闭");
				applyButton.setText("申请开通");
				instalmentFlag = "Y";
			}
			org = (String) cardInfo.get("ORG");
			break;
		// Tab two takes status, flag and org from whichever single foreign map exists. If both
		// exist, only the tab styling changes, and org and flag keep their previous values.
		case R.id.ui_tv_dollor_instalment:
			instalmentTabOne.setBackgroundResource(R.drawable.tab_left_off);
			instalmentTabTwo.setBackgroundResource(R.drawable.tab_right_on);
			instalmentTabTwo.setPadding(20, 10, 20, 10);
			instalmentTabOne.setPadding(20, 10, 20, 10);
			instalmentTabOne.setTextColor(getResources().getColor(
					R.color.text_tab_off));
			instalmentTabTwo.setTextColor(getResources().getColor(
					R.color.text_primary));
			if (usdInfo != null && eurInfo == null) {
				if ("Y".equals(usdInfo.get("INST_ACCT_CODE").toString())) {
					instalmentStatusText.setText("分期开启");
					applyButton.setText("申请关闭");
					instalmentFlag = "N";
				} else {
					instalmentStatusText.setText("分期关闭");
					applyButton.setText("申请开通");
					instalmentFlag = "Y";
				}
				org = (String) usdInfo.get("ORG");
			} else if (usdInfo == null && eurInfo != null) {
				if ("Y".equals(eurInfo.get("INST_ACCT_CODE").toString())) {
					instalmentStatusText.setText("分期开启");
					applyButton.setText("申请关闭");
					instalmentFlag = "N";
				} else {
					instalmentStatusText.setText("分期关闭");
					applyButton.setText("申请开通");
					instalmentFlag = "Y";
				}
				org = (String) eurInfo.get("ORG");
			}
			break;
		}
	}

	/**
	 * The card number always comes from cardInfo; only org and instalmentFlag follow the selected
	 * tab.
	 */
	private void submitInstalmentRequest() {
		this.showLoadingDialog();
		InstallmentSettingRequest req = new InstallmentSettingRequest(cardInfo
				.get("CARD_NBR").toString(), org, instalmentFlag);
		req.sendAsync(this, new StateInstallmentResultCallback(this));
	}

	/**
	 * While a loading dialog is still showing, it is kept rather than stacked with a second one,
	 * although the request is still sent again.
	 */
	private void showLoadingDialog() {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.activity_state_installment);
		initViews();
		bindViews();
		bindCardInfo();
		initOptionalViews();
	}
}
