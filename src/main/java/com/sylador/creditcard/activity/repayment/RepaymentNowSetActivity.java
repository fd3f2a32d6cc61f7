/*
 * Shows a card's current automatic-repayment setting from a CardDetailResponse and offers two
 * buttons, both handled by RepaymentNowSetClickHandler. querySetting sends an
 * AutoRepaymentSettingRequest, answered by RepaymentNowCallback. saveSetting sends a
 * CancelAutoRepaymentRequest, answered by RepaymentNowMessageCallback. Replies end in one of three
 * dialogs, whose buttons lead to the dismiss listener, the exit listener or back to the primary
 * handler. Every dialog is kept in the single resultDialog field, so only the latest one can be
 * dismissed from here.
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
import com.sylador.creditcard.request.AutoRepaymentSettingRequest;
import com.sylador.creditcard.request.CancelAutoRepaymentRequest;
import com.sylador.creditcard.response.CardDetailResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class RepaymentNowSetActivity extends BaseActivity {
    private TextView cardNbrText, productText, cardTypeText;//卡号，产品名称，卡类型
    private TextView nowAmountText, secondText, stopDateText;//当前指定金额，第二还款金额，停止日期
    private Button confirmButton, cancelButton;//确认按钮和取消按钮

    Dialog loadingDialog, resultDialog;
    private DialogFactory dialogFactory;

    /**
     * Filled in initViews from CardDetailResponse getters whose names differ from these fields,
     * for example custNbr from getOrg and cardType from getRepaymentTypeDes; check that mapping
     * before reusing a field.
     */
    private String cardNbr, custNbr, cardType, productName;
    private String bankNo, lastDate, nowAmount, secondField, cycle, stopDate;

    /**
     * 隐藏加载对话框，显示结果对话框.
     * @param title 结果对话框标题
     * @param message 结果对话框文本
     */
    void showConfirmDialog(String title, String message) {
        // Dismissed without a null check, so a request must have run showLoading before this is
        // called.
        loadingDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, confirmClick);
        resultDialog.show();
    }

    private SingleClickListener primaryClick = new RepaymentNowSetClickHandler(this);

    private View.OnClickListener confirmClick = new RepaymentNowDismissClickListener(this);

    private View.OnClickListener cancelClick = new RepaymentNowExitClickListener(this);

    /**
     * 显示带按钮事件的对话框，不隐藏加载对话框.
     * @param title 结果对话框标题
     * @param message 结果对话框信息
     */
    final void showSuccessDialog(String title, String message) {
        // Leaves the loading dialog up and wires the dialog's button to primaryClick, the same
        // handler that the two screen buttons use.
        resultDialog = dialogFactory.createConfirmDialog(1, true, title, message, primaryClick);
        resultDialog.show();
    }

    /**
     * 隐藏加载对话框，显示结果对话框.
     * @param title 结果对话框标题
     * @param message 结果对话框信息
     */
    final void showCancelDialog(String title, String message) {
        loadingDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, cancelClick);
        resultDialog.show();
    }

    /**
     * 读取传入的数据
     */
    private void initViews() {
        // Throws if the resp extra is missing or is not a CardDetailResponse.
        CardDetailResponse response = (CardDetailResponse) getIntent().getSerializableExtra("resp");
        cardNbr = response.getCardNo();
        custNbr = response.getOrg();
        productName = response.getOrgName();
        bankNo = response.getRepaymentType();
        cardType = response.getRepaymentTypeDes();
        lastDate = response.getRepaymentWay();
        nowAmount = response.getRepaymentWayDes();
        secondField = response.getDebitAcct();
        cycle = response.getDebitIssure();
        stopDate = response.getDebitIssureDes();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        cardNbrText = (TextView) findViewById(R.id.repayment_now_cardnbr);
        productText = (TextView) findViewById(R.id.repayment_now_product);
        cardTypeText = (TextView) findViewById(R.id.repayment_now_cardtype);
        nowAmountText = (TextView) findViewById(R.id.repayment_now_now_amount);
        secondText = (TextView) findViewById(R.id.repayment_now_second_amount);
        stopDateText = (TextView) findViewById(R.id.repayment_now_stop_date);
        confirmButton = (Button) findViewById(R.id.now_setting);
        cancelButton = (Button) findViewById(R.id.now_cancel);
    }

    /**
     * 填充数据并增加视图的事件监听
     */
    private void fillViews() {
        cardNbrText.setText(cardNbr);
        productText.setText(productName);
        cardTypeText.setText(cardType);
        nowAmountText.setText(nowAmount);
        secondText.setText(secondField);
        stopDateText.setText(stopDate);

        // Both buttons share one handler instance, so any difference in what they do has to be
        // made inside RepaymentNowSetClickHandler.
        confirmButton.setOnClickListener(primaryClick);
        cancelButton.setOnClickListener(primaryClick);
    }

    final void querySetting() {
        showLoading();
        AutoRepaymentSettingRequest request = new AutoRepaymentSettingRequest(cardNbr, custNbr);
        request.sendAsync(this, new RepaymentNowCallback(this));
    }

    final void saveSetting() {
        // Closes whatever result dialog is current before the loading dialog appears; the field
        // stays null until a first dialog has been shown.
        if (resultDialog != null){
            resultDialog.dismiss();
        }
        showLoading();
        // bankNo and lastDate hold the response's getRepaymentType and getRepaymentWay values.
        CancelAutoRepaymentRequest request = new CancelAutoRepaymentRequest(cardNbr, custNbr, bankNo, lastDate);
        request.sendAsync(this, new RepaymentNowMessageCallback(this));
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        dialogFactory = new DialogFactory(this);
        showStatusMessage(31, "自动还款当前设置");
        showLeftIcon(12);
        showActionButton(21);
    }

    /**
     * 显示加载对话框.
     */
    private void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()){
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
            loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        // Runs the base class's handling first, then leaves the screen.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.repayment_now_set);

        // initTitleBar creates dialogFactory, and fillViews needs both the values from initViews
        // and the views from bindViews.
        initTitleBar();
        initViews();
        bindViews();
        fillViews();
    }
}
