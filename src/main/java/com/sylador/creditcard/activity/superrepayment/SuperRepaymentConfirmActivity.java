/*
 * Shows the details of a super repayment, read from a CreditRepaymentResponse stored under "resp",
 * and submits it together with a transaction password. A status flag from the response decides
 * whether submitting is possible. A value of "1" shows the password area and enables the button,
 * and "0" shows the hint area and disables the button. The views must be found before the response
 * is read, and a submit shows loading and then sends all thirteen stored fields plus the password,
 * with a ConfirmQueryCallback that holds this activity.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.RepaymentForSrRequest;
import com.sylador.creditcard.response.CreditRepaymentResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.jaldano.pwdkeyboard.PasswordEditText;

/** 还款确认页 */
public class SuperRepaymentConfirmActivity extends BaseActivity {
	private DialogFactory dialogHelper;
	Dialog messageDialog;


	/**
	 * initViews copies each of these from one response getter, and submitRepayment passes them to
	 * RepaymentForSrRequest in declaration order.
	 */
	private String orderNo, cardNumber, repayAmount, accountNumber, feeAmount, transferTime, transferType, bankName,
                	cardType, remark, payeeName, channelType, displayAmount;

    /**
     * initViews calls equals on this value, so it must not be null. "1" and "0" pick the screen
     * state, and any other value leaves the layout defaults in place.
     */
    String paymentStatus;
    String tradeNo;
    String agreementName;

    private TextView bankNameView, cardTypeView, cardNumberView,
                    repayAmountView, displayAmountView, hintView;
    CheckBox agreementCheckBox;

    Button submitButton;
    PasswordEditText passwordInput;

    private LinearLayout pendingLayout, successLayout;

	/**
	 * Stays null unless the repayment type is "OL", "LO" or "OO", and bindData then skips the
	 * hint.
	 */
	private String channelHint;
	Dialog loadingDialog;

	private SingleClickListener submitClickListener = new ConfirmSubmitClickListener(this);
	private View.OnClickListener dialogClickListener = new ConfirmDismissListener(this);

    void gotoSuccess(BaseResponse response) {
    	Intent intent = new Intent(this, SuperRepaymentSuccessActivity.class);
    	// The whole response object is passed on under "resp" for the success page.
    	intent.putExtra("resp", response);
		startActivity(intent);
    }

	/** 还款请求 */
	final void submitRepayment(String password) {
		showLoading();
        new RepaymentForSrRequest(orderNo, cardNumber, repayAmount, accountNumber, feeAmount,
                transferTime, transferType, bankName, cardType, remark,
                payeeName, channelType, displayAmount, password).sendAsync(this,
				new ConfirmQueryCallback(this));
	}

	void showMessageDialog(String title, String questText) {
		// loadingDialog is dismissed without a null check, so this expects showLoading to have run
		// already, as submitRepayment does.
		loadingDialog.dismiss();
		messageDialog = dialogHelper.createConfirmDialog(2, true,
                title, questText, dialogClickListener);
		messageDialog.show();
	}

    /** 构建提示语 */
    private SpannableString buildAgreementText(String name) {
        String text = new StringBuilder()
                .append(getResources().getString(R.string.cross_repayment_agreement_before))
                .append(name)
                .append(getResources().getString(R.string.cross_repayment_agreement_after))
                .toString();

        SpannableString spannable = new SpannableString(text);
        // The span starts at character 21 and covers the length of name; for a 6-character name it
        // spans 21 to 27. SPAN_EXCLUSIVE_INCLUSIVE lets text typed at the span's end join it.
        spannable.setSpan(new AgreementSpan(this), 21, name.length()+21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannable;
    }

    /** 获取界面参数数据 */
    private void initViews() {

        CreditRepaymentResponse response = (CreditRepaymentResponse)
                getIntent().getSerializableExtra("resp");

		orderNo = response.getCreditBankId();
		cardNumber = response.getCreditBankName();
		repayAmount = response.getCreditCard();
        accountNumber = response.getCreditPayments();
        feeAmount = response.getCreditPaymentsMin();
        transferTime = response.getRememberCreditCard();
        transferType = response.getDebitBankId();
        bankName = response.getDebitBankName();
        cardType = response.getDebitCard();
        remark = response.getDebitBalance();
        payeeName = response.getRememberDebitCard();
        channelType = response.getRepaymentType();
		displayAmount = response.getRepaymentAmount();
        paymentStatus = response.getNeedTraderPwd();
        tradeNo = response.getRsaPublicKey();
        agreementName = response.getAgreementName();

        if (paymentStatus.equals("1")) { // 显示交易密码输入，可提交
            successLayout.setVisibility(View.VISIBLE);
            pendingLayout.setVisibility(View.GONE);
            submitButton.setBackgroundResource(R.drawable.btn_enabled);
            submitButton.setClickable(true);
        } else if (paymentStatus.equals("0")) { // 显示提示语，不可提交
            successLayout.setVisibility(View.GONE);
            pendingLayout.setVisibility(View.VISIBLE);
            submitButton.setBackgroundResource(R.drawable.btn_disabled);
            submitButton.setClickable(false);
        }

        if (channelType.equals("OL")) { // 按还款类型选择提示语
            channelHint = getResources().getString(R.string.cross_repayment_agreement_ol);
        } else if (channelType.equals("LO") || channelType.equals("OO")) {
            channelHint = getResources().getString(R.string.cross_repayment_agreement_others);
        }
	}

	/** 绑定数据 */
	private void bindData() {

        // The agreement hint with its clickable span is built only when paymentStatus is not "1"
        // and the repayment type picked a hint. LinkMovementMethod is needed for the span to
        // receive taps.
        if (!paymentStatus.equals("1") && channelHint != null) {
            hintView.setText(buildAgreementText(channelHint)); // 提示语
            hintView.setMovementMethod(LinkMovementMethod.getInstance());
        }

		cardTypeView.setText(bankName);
        bankNameView.setText(cardType);
        cardNumberView.setText(cardNumber);
        repayAmountView.setText(repayAmount);
		displayAmountView.setText(displayAmount);

        agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));

		submitButton.setOnClickListener(submitClickListener);
	}

	// 查询控件：获取控件
	private void findViews() {

        cardTypeView = (TextView) findViewById(R.id.srB1);
        bankNameView = (TextView) findViewById(R.id.srB2);
        cardNumberView = (TextView) findViewById(R.id.srB3);
        repayAmountView = (TextView) findViewById(R.id.srB4);
        displayAmountView = (TextView) findViewById(R.id.srB5);
        hintView = (TextView) findViewById(R.id.tv_sronb1);
        agreementCheckBox = (CheckBox) findViewById(R.id.cbs_sronb0);

        // submitRepayment takes the password as an argument instead of reading this field itself.
        passwordInput = (PasswordEditText) findViewById(R.id.srB7);
        submitButton = (Button) findViewById(R.id.srB9);

        // 交易密码相关布局
        pendingLayout = (LinearLayout) findViewById(R.id.vi_sronb1);
        successLayout = (LinearLayout) findViewById(R.id.vi_sronb3);

    }

    private void initTitleBar() {
        // Created first because showLoading and showMessageDialog both use it.
        dialogHelper = new DialogFactory(this);
        showStatusMessage(31,"超级还款");
        showLeftIcon(12);
        showActionButton(21);
    }
    
    private void showLoading() {
		// A dialog is built only when none is visible, so repeated submits do not stack loading
		// dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogHelper.createSimpleDialog(4, true, null);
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
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //----------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.activity_super_repayment_confirm);

        initTitleBar();
        // findViews must come before initViews, which already sets the layout visibility and the
        // button state. initViews must come before bindData, which reads paymentStatus and
        // channelHint.
        findViews();
        initViews();
		bindData();
	}


}
