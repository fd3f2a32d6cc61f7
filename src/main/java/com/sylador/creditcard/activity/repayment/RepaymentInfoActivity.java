/*
 * Second step of a quick repayment: shows the card, account and amount passed on from
 * RepaymentMoney_Activity, takes a password and sends the repayment. Submitting goes through
 * RepaymentPasswordSubmitListener. requestRepay shows the loading dialog and hands the server
 * reply to RepaymentInfoCallback. The result dialog's button goes to RepaymentInfoDismissListener.
 * Fields without private are shared with these listeners in the package.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.RepaymentSuccessRequest;
import com.sylador.creditcard.response.KeyAmountResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.jaldano.pwdkeyboard.PasswordEditText;

public class RepaymentInfoActivity extends BaseActivity {
    private TextView cardNbrText, acctNoText;//卡号和账号
    private TextView amountText, labelText;//待还金额
    PasswordEditText passwordInput;//密码框
    private CheckBox agreeCheck;//同意CheckBox
    private Button submitButton;//提交按钮

    /**
     * Set in initViews from the KeyAmountResponse's getPublicKey.
     */
    String repayId;
    String amount; //待还金额
    private String cardNbr, acctNo; //卡号，账号

    Dialog loadingDialog, resultDialog;
    private DialogFactory dialogFactory;

    /**
     *请求还款.
     * @param amt 待还金额
     */
    void requestRepay(String amt, String pin) {
        // The loading dialog must exist before the reply arrives, because showResultDialog
        // dismisses it without a null check.
        showLoading();
        RepaymentSuccessRequest request = new RepaymentSuccessRequest(amt, pin);
        request.sendAsync(this, new RepaymentInfoCallback(this));
    }

    //还款按钮事件
    private SingleClickListener submitClick = new RepaymentPasswordSubmitListener(this);

    private View.OnClickListener dialogClick = new RepaymentInfoDismissListener(this);

    /**
     * 隐藏加载对话框，显示结果对话框
     * @param title 标题
     * @param message 信息
     */
    final void showResultDialog(String title, String message) {
        // Dismissed unconditionally, so this may only run after showLoading has created
        // loadingDialog, as requestRepay does.
        loadingDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dialogClick);
        resultDialog.show();
    }

    /**
     * 读取传入的数据
     */
    private void initViews() {
        Intent intent = getIntent();
        // Throws if the resp extra is missing or is not a KeyAmountResponse; MoneyRepayCallback
        // puts it there.
        KeyAmountResponse response = (KeyAmountResponse) intent.getSerializableExtra("resp");
        repayId = response.getPublicKey();
        amount = response.getAmt();
        cardNbr = intent.getStringExtra("card_nbr");
        acctNo = intent.getStringExtra("acctNo");
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        cardNbrText = (TextView) findViewById(R.id.textview71);
        acctNoText = (TextView) findViewById(R.id.textview72);
        amountText = (TextView) findViewById(R.id.textview741);
        passwordInput = (PasswordEditText) findViewById(R.id.input_password1);
        agreeCheck = (CheckBox) findViewById(R.id.checkbox_repay_info);
        submitButton = (Button) findViewById(R.id.repay_submit);
        labelText = (TextView) findViewById(R.id.textview74);

        passwordInput.setOnTouchListener(new RepaymentPasswordTouchListener(this));

        cardNbrText.setText(cardNbr);
        acctNoText.setText(acctNo);
        // Prefixes the amount with the escaped symbol and two spaces, the same way
        // RepaymentMoney_Activity shows its amounts.
        amountText.setText("\uffe5  " + amount);
        submitButton.setOnClickListener(submitClick);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "快速还款");
        showActionButton(21);
    }

    //显示一般加载对话框
    private void showLoading() {
        // Reuses a dialog that is still showing, so repeated calls during one request do not stack
        // dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()){
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
            loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        onBackPressed();//返回上一页面
    }

    @Override
    public void onActionClick() {
        //回到首页
        Intent intent = new Intent(this, HomeAcitvity.class);
        // With CLEAR_TOP, if HomeAcitvity is already in the task, the activities above it, this
        // one included, are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.repayment_info);

        // initTitleBar must come first because it creates dialogFactory. initViews must come
        // before bindViews, which puts the values it reads into the views.
        initTitleBar();
        initViews();
        bindViews();
    }
}
