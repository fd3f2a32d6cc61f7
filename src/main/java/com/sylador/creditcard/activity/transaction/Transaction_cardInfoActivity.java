/*
 * Confirmation screen of the transaction-installment flow. onCreate sets up the title bar, copies
 * fields from the AccountInfoResponse and from the NUM, AMT_INFO and count extras, then shows the
 * total, the count, the card number, the fee and an agreement line with a clickable part. The
 * confirm button goes through CardInfoConfirmClickListener to submitApply, which shows a loading
 * dialog and sends a TransactionSuccessRequest whose reply goes to CardInfoResultCallback.
 * showResultDialog replaces the loading dialog with a confirm dialog that ResultDismissListener
 * closes.
 */
package com.sylador.creditcard.activity.transaction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.TransactionSuccessRequest;
import com.sylador.creditcard.response.AccountInfoResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class Transaction_cardInfoActivity extends BaseActivity {
    private TextView amountView;
    private TextView countView;
    private TextView cardNumView;
    private TextView feeView;
    private TextView agreementView;
    /**
     * The dialogs, the check box and the request fields are package-private so the listener
     * classes in this package can read them.
     */
    Dialog loadingDialog;
    private DialogFactory dialogFactory;
    Dialog resultDialog;
    CheckBox agreeCheckBox;

    /**
     * These seven strings are the arguments of submitApply. loadIntentData fills them from getters
     * with other names, for example applyId from getCardNbr and tradeNo from getOrg, so match them
     * by those assignments and not by name.
     */
    String applyId;
    String bankCode;
    String branchCode;
    String tradeNo;
    String cardType;
    String cardNum;
    String amountInfo;

    private String principal;
    private String totalFee;
    private String totalAmount;
    String count;
    private String fee;
    Button confirmButton;

    private String agreementText = "我已阅读并接受《IN时贷交易分期业务协议》";
    /**
     * Field initialisers run before onCreate, so these listeners hold this activity before any
     * view exists; they read its fields only when clicked.
     */
    private SingleClickListener confirmClickListener = new CardInfoConfirmClickListener(this);
    private View.OnClickListener dismissListener = new ResultDismissListener(this);

    private SpannableString buildAgreementText(String text) {
        SpannableString spanText = new SpannableString(text);
        // 从《起的协议名称部分可点击
        spanText.setSpan(new AgreementClickSpan(this), 7, text.length(), 0x22);
        return spanText;
    }

    void showResultDialog(String title, String message) {
        // Precondition: loadingDialog is set, which showLoading does at the start of submitApply.
        loadingDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dismissListener);
        resultDialog.show();
    }

    final void submitApply(String applyIdParam, String bankCodeParam, String branchCodeParam,
                   String tradeNoParam, String cardTypeParam, String cardNumParam, String amountInfoParam) {
        // The loading dialog is shown before the asynchronous send, so it exists by the time the
        // reply can reach showResultDialog.
        showLoading();
        TransactionSuccessRequest request = new TransactionSuccessRequest(applyIdParam, bankCodeParam,
                branchCodeParam, tradeNoParam, cardTypeParam, cardNumParam, amountInfoParam);
        request.sendAsync(this, new CardInfoResultCallback(this));
    }

    private void initViews() {
        amountView = (TextView) findViewById(R.id.tv_amount_9);
        countView = (TextView) findViewById(R.id.tv_count_9);
        cardNumView = (TextView) findViewById(R.id.tv_cardNum_9);
        feeView = (TextView) findViewById(R.id.tv_fee_9);
        agreementView = (TextView) findViewById(R.id.tv_agreement_9);
        agreementView.setText(buildAgreementText(agreementText));
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree_9);
        confirmButton = (Button) findViewById(R.id.btn_confirm_9);
        // The amount and the fee get the 元 unit appended; a null value shows as "null元".
        amountView.setText(this.totalAmount + "元");
        countView.setText(this.count);
        cardNumView.setText(this.cardNum);
        feeView.setText(this.fee + "元");
        confirmButton.setOnClickListener(this.confirmClickListener);
        agreeCheckBox.setOnCheckedChangeListener(new CardSwitchListener(this));
    }

    private void loadIntentData() {
        dialogFactory = new DialogFactory(this);
        Intent intent = getIntent();
        AccountInfoResponse response = (AccountInfoResponse) intent.getSerializableExtra("resp");
        applyId = response.getCardNbr();
        bankCode = response.getAcctNbr();
        branchCode = response.getCustNbr();
        tradeNo = response.getOrg();
        // principal and fee both come from getAllCost, and totalFee and totalAmount both come from
        // getAllAmt; only totalAmount and fee are displayed.
        principal = response.getAllCost();
        totalFee = response.getAllAmt();
        cardType = response.getStatementDate();
        totalAmount = response.getAllAmt();
        fee = response.getAllCost();
        // The card number that is shown and submitted comes from the NUM extra, not from the
        // response.
        cardNum = intent.getStringExtra("NUM");
        amountInfo = intent.getStringExtra("AMT_INFO");
        count = intent.getStringExtra("count");
    }

    private void showLoading() {
        // A new loading dialog is created only when there is none or the previous one is no longer
        // showing, so repeated submits do not stack dialogs.
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            this.loadingDialog = this.dialogFactory.createSimpleDialog(4, true, null);
            this.loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(Transaction_cardInfoActivity.this, HomeAcitvity.class);
        // CLEAR_TOP clears the activities above an existing HomeAcitvity, so the action button
        // drops this flow from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void setupTitleBar() {
        dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "交易分期申请");
        showActionButton(21);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_transaction_cardinfo);
        setupTitleBar();
        // loadIntentData must run before initViews, which copies totalAmount, count, cardNum and
        // fee into the text views and needs cardNum when submitting.
        loadIntentData();
        initViews();
    }
}
