/*
 * First step of a quick repayment: shows the customer name and the total, payable and minimum
 * amounts from a PaymentAmountResponse, and takes the amount to repay. AmountTextWatcher trims the
 * input as it is typed. MoneyRepaySubmitListener checks the input and calls requestRepay.
 * MoneyRepayCallback then either opens RepaymentInfoActivity or reports the error through
 * showResultDialog. Package-visible fields are read and written by these helper classes.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.RepaymentAmountRequest;
import com.sylador.creditcard.response.PaymentAmountResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class RepaymentMoney_Activity extends BaseActivity {
    private TextView nameText, totalText, payableText, minText;
    EditText amountInput;  //还款金额输入框
    private Button submitButton;  //提交按钮

    /**
     * custName comes from the response's getAcctNo and is passed on as the acctNo extra;
     * totalAmount is passed on as amt1.
     */
    String custName, totalAmount;
    private String payableAmount, minAmount;
    String cardNbr;
    private String custNbr, cardOrg, acctNbr;
    Dialog loadingDialog, resultDialog;
    private DialogFactory dialogFactory;

    //点击确认按钮事件
    private SingleClickListener submitClick = new MoneyRepaySubmitListener(this);

    //点击还款错误提示弹窗取消事件
    private View.OnClickListener dismissClick = new MoneyDialogDismissListener(this);

    /**
     * 请求输入的还款金额
     * @param amt 还款金额
     */
    void requestRepay(String amt) {
        // Shows the loading dialog first; MoneyRepayCallback dismisses it on both success and
        // failure.
        showLoading();
        RepaymentAmountRequest request = new RepaymentAmountRequest(amt);
        request.sendAsync(this, new MoneyRepayCallback(this));
    }

    //显示还款错误信息
    void showResultDialog(String title, String message) {
        // Guarded because the submit listener also calls this for a zero or unparseable amount,
        // before any request has created a loading dialog.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dismissClick);
        resultDialog.show();
    }

    private void initViews() {
        Intent intent = getIntent();
        custNbr = intent.getStringExtra("cust_nbr");
        acctNbr = intent.getStringExtra("acct_nbr");
        cardNbr = intent.getStringExtra("card_nbr");
        cardOrg = intent.getStringExtra("card_org");
        // Throws if the resp extra is missing or is not a PaymentAmountResponse.
        PaymentAmountResponse response = (PaymentAmountResponse) intent.getSerializableExtra("resp");
        custName = response.getAcctNo();
        payableAmount = response.getPmtAmt();
        minAmount = response.getAmtDue();
        totalAmount = response.getAmt1();
    }

    private void bindViews() {
        nameText = (TextView) findViewById(R.id.textview81);
        totalText = (TextView) findViewById(R.id.textview82);
        payableText = (TextView) findViewById(R.id.textview83);
        minText = (TextView) findViewById(R.id.textview84);
        amountInput = (EditText) findViewById(R.id.input_amount);
        submitButton = (Button) findViewById(R.id.money_repay);

        amountInput.addTextChangedListener(new AmountTextWatcher(this));

        nameText.setText(custName);
        totalText.setText("\uffe5  " + totalAmount);
        payableText.setText("\uffe5  " + payableAmount);
        minText.setText("\uffe5  " + minAmount);
        submitButton.setOnClickListener(submitClick);
    }

    private void initTitleBar() {
        dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "快速还款");
        showActionButton(21);
    }

    /**
     * 显示一般加载对话框
     */
    private void showLoading() {
        // Only builds a new dialog when none is showing, so the field keeps pointing at the
        // visible dialog that the callbacks dismiss.
        if (loadingDialog == null || !loadingDialog.isShowing()){
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
            loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        onBackPressed();//返回到上一步
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//回到主页操作
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.repayment_money);

        // The order is required: initTitleBar creates dialogFactory, and bindViews displays the
        // values that initViews reads.
        initTitleBar();
        initViews();
        bindViews();
    }
}
