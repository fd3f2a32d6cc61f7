/*
 * Confirmation screen for an automatic-repayment setting: shows the details from a
 * RepaymentDetailResponse and, on confirm, sends them in an OwnAutoRepaymentSettingRequest.
 * RepaymentSetConfirmClickHandler handles the confirm button. submitSetting shows the loading
 * dialog before sending, and RepaymentSetConfirmCallback receives the reply. Error replies can be
 * shown through showResultDialog, whose button goes to RepaymentSetConfirmDismissListener.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.OwnAutoRepaymentSettingRequest;
import com.sylador.creditcard.response.RepaymentDetailResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class RepaymentSetConfirmActivity extends BaseActivity {
    private TextView cardNbrText, custNbrText, payAmountText;
    private TextView cycleText,startDateText, nowAmountText;
    private Button confirmButton;//确认按钮

    Dialog loadingDialog, resultDialog;
    private DialogFactory dialogFactory;

    /**
     * Filled from RepaymentDetailResponse getters whose names differ from these fields, for
     * example acctNbr from getRepaymentType and startDate from getDebitAcct.
     */
    private String cardNbr, custNbr, cardName;
    private String acctNbr, payAmount, bankNo, cycle;
    private String startDate, endDate, nowAmount;

    private SingleClickListener confirmClick = new RepaymentSetConfirmClickHandler(this);

    private View.OnClickListener dialogClick = new RepaymentSetConfirmDismissListener(this);

    /**
     * 隐藏加载对话框，显示结果对话框.
     */
    void showResultDialog(String title, String message) {
        // Dismissed without a null check, so this may only follow submitSetting, which creates the
        // loading dialog.
        loadingDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dialogClick);
        resultDialog.show();
    }

    /**
     * 读取传入的数据
     */
    private void initViews() {
        // Throws if the resp extra is missing or is not a RepaymentDetailResponse.
        RepaymentDetailResponse response = (RepaymentDetailResponse) getIntent().getSerializableExtra("resp");
        cardNbr = response.getCardNo();
        custNbr = response.getOrg();
        cardName = response.getOrgName();
        acctNbr = response.getRepaymentType();
        payAmount = response.getRepaymentTypeDes();
        bankNo = response.getRepaymentWay();
        cycle = response.getRepaymentWayDes();
        startDate = response.getDebitAcct();
        endDate = response.getDebitIssure();
        nowAmount = response.getDebitIssureDes();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        cardNbrText = (TextView) findViewById(R.id.repayment_setconfirm_cardnbr);
        // Despite its name, this view shows cardName, not custNbr.
        custNbrText = (TextView) findViewById(R.id.repayment_setconfirm_cardname);
        payAmountText = (TextView) findViewById(R.id.repayment_setconfirm_payamount);
        cycleText = (TextView) findViewById(R.id.repayment_setconfirm_cycle);
        startDateText = (TextView) findViewById(R.id.repayment_setconfirm_startdate);
        nowAmountText = (TextView) findViewById(R.id.repayment_setconfirm_nowamount);
        confirmButton = (Button) findViewById(R.id.repayment_setconfirm_confirm);
    }

    /**
     * 填充数据并增加视图的事件监听.
     */
    private void fillViews() {
        cardNbrText.setText(cardNbr);
        custNbrText.setText(cardName);
        payAmountText.setText(payAmount);
        cycleText.setText(cycle);
        startDateText.setText(startDate);
        nowAmountText.setText(nowAmount);

        // The confirm button is the only control wired here. custNbr, acctNbr, bankNo and endDate
        // are never shown, but submitSetting still sends them.
        confirmButton.setOnClickListener(confirmClick);
    }

    private void initTitleBar() {
        dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "自动还款设置确认");
        showActionButton(21);
    }

    final void submitSetting() {
        showLoading();
        // Sends the values read in initViews unchanged, in the order card, custNbr, acctNbr,
        // bankNo, start date, end date.
        OwnAutoRepaymentSettingRequest request = new OwnAutoRepaymentSettingRequest(cardNbr, custNbr, acctNbr, bankNo, startDate, endDate);
        request.sendAsync(this, new RepaymentSetConfirmCallback(this));
    }

    /**
     * 显示一般加载对话框.
     */
    private void showLoading() {
        // Reuses a visible dialog rather than stacking a second one if confirm fires again during
        // a request.
        if (loadingDialog == null || !loadingDialog.isShowing()){
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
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

    @Override
    public void onBackPressed() {
        // Finishes explicitly after the base handling, so this screen leaves the back stack.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.repayment_set_confirm);

        // initTitleBar creates dialogFactory, and fillViews needs both the data from initViews and
        // the views from bindViews.
        initTitleBar();
        initViews();
        bindViews();
        fillViews();
    }
}
