/*
 * Entry screen for automatic-repayment settings: lists the cards from a CardListResponse in a
 * spinner and offers two buttons, each of which shows a loading dialog and sends a request. The
 * modify button sends an AutoRepaymentSettingQuery, answered by RepaymentSetToNowCallback. The
 * cancel button sends an AutoRepaymentSettingRequest, answered by RepaymentSetToModifyCallback.
 * Error replies come back through showResultDialog, whose button goes to
 * RepaymentSetDismissListener.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.AutoRepaymentSettingQuery;
import com.sylador.creditcard.request.AutoRepaymentSettingRequest;
import com.sylador.creditcard.response.CardListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;

import java.util.List;
import java.util.Map;

public class RepaymentSetActivity extends BaseActivity implements View.OnClickListener {
    private Spinner periodSpinner;//卡号列表
    Spinner cardSpinner;
    private Button submitButton,cancelButton;//确认按钮，取消按钮

    Dialog loadingDialog, resultDialog;
    private DialogFactory dialogFactory;

    List<Map> cardList;//卡列表
    /**
     * Both requests are built from these values as they stand at click time. This class does not
     * assign them, so they stay null unless something else in the package sets them.
     */
    String custNbr ,acctNbr;
    List<Map> cycleList;

    private View.OnClickListener dialogClick = new RepaymentSetDismissListener(this);

    /**
     * 隐藏加载对话框，显示结果对话框.
     */
    void showResultDialog(String title, String message) {
        // Dismissed without a null check; both request paths call showLoading before their reply
        // can arrive.
        loadingDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dialogClick);
        resultDialog.show();
    }

    private void initViews() {
        // Throws if the resp extra is missing or is not a CardListResponse; a null card list is
        // allowed and handled in bindCardSpinner.
        cardList = ((CardListResponse) getIntent().getSerializableExtra("resp")).getCardList();
    }

    private void bindViews() {
        periodSpinner = (Spinner) findViewById(R.id.spinner_card);
        cardSpinner = (Spinner) findViewById(R.id.spinner_card_nbr);
        submitButton = (Button) findViewById(R.id.repayment_set_to_modify);
        cancelButton = (Button) findViewById(R.id.repayment_set_to_cancel);

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 绑定数据.
     */
    private void bindCardSpinner() {
        // With no card list, the spinner gets neither an adapter nor a selection listener and
        // stays empty.
        if (cardList != null){
            // Each map in cardList is shown by its "CardNo" entry.
            SimpleAdapter adapter = AppUtils.createRawMapAdapter(this, cardList, new String[] { "CardNo" });
            periodSpinner.setAdapter(adapter);

            periodSpinner.setOnItemSelectedListener(new RepaymentSetCardSelectedListener(this));
        }
    }

    private void cancelSetting() {
        showLoading();
        AutoRepaymentSettingQuery query = new AutoRepaymentSettingQuery(custNbr, acctNbr);
        query.sendAsync(this, new RepaymentSetToNowCallback(this));
    }

    private void querySetting() {
        showLoading();
        AutoRepaymentSettingRequest request = new AutoRepaymentSettingRequest(custNbr, acctNbr);
        request.sendAsync(this, new RepaymentSetToModifyCallback(this));
    }

    private void initTitleBar() {
        dialogFactory = new DialogFactory(this);
        showStatusMessage(31, "自动还款设置");
        showLeftIcon(12);
        showActionButton(21);
    }

    //显示一般加载对话框
    private void showLoading() {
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
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in bindViews reach this listener; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.repayment_set_to_modify:
                cancelSetting();
                break;
            case R.id.repayment_set_to_cancel:
                querySetting();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.repayment_set);

        // dialogFactory must exist before any request, and the spinner can only be bound after
        // initViews has read the list and bindViews has found the views.
        initTitleBar();
        initViews();
        bindViews();
        bindCardSpinner();
    }
}
