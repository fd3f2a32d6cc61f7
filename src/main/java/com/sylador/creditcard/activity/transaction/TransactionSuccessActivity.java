/*
 * Shows the outcome of a transaction-installment application. onCreate looks up the views first.
 * loadResult then reads the TransactionSuccessResponse and sets the icon, the heading and the
 * detail text from its flag. A home button returns to HomeAcitvity through GoHomeClickListener.
 */
package com.sylador.creditcard.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.response.TransactionSuccessResponse;
import com.sylador.creditcard.system.BaseActivity;

/**
 * 交易分期数据处理成功页面
 */

public class TransactionSuccessActivity extends BaseActivity {
    private TextView statusText;
    private TextView detailText;
    private TextView hintText;
    private ImageView statusIcon;
    private Button homeButton;
    private String resultMessage;
    private String resultCode;
    private String count;

    /**
     * Detail text for the success branch. The failure branch uses failureDetail, which is empty,
     * so the detail line is blank on failure.
     */
    private String successDetail="您的交易分期申请已受理成功，分期结果可在次日信用卡地带或手机APP未出账单中进行查询。如果疑问请致电分期专线：4000-000-000";
    private String failureDetail="";

    private String tipPrefix="您的交易分期申请已受理，此次共申请了";
    private String tipSuffix="笔交易进行分期偿还，受理结果可以在第二天的信用卡地带网上银行查询。";

    private void initViews() {
        // The title bar is set up here, inside initViews, before the views are looked up.
        showStatusMessage(31, "交易分期申请");
        statusText = (TextView) findViewById(R.id.tv_tip2_13);
        detailText = (TextView) findViewById(R.id.tv_tip3_13);
        hintText = (TextView) findViewById(R.id.tv_tip4_13);
        statusIcon = (ImageView) findViewById(R.id.iv_tip1_13);
        homeButton = (Button) findViewById(R.id.btn_returnHome);
    }

    /**
     * Expects a TransactionSuccessResponse under "resp". Only a flag of "ture" or "true" shows the icon and
     * success text; null or any other value takes the failure branch. The "count" extra may be
     * null.
     */
    private void loadResult() {
        Intent intent = getIntent();
        TransactionSuccessResponse response= (TransactionSuccessResponse) intent.getSerializableExtra("resp");
        resultMessage = response.getMsg();
        resultCode = response.getFlag();
        count=intent.getStringExtra("count");
        if ("ture".equals(resultCode) || "true".equals(resultCode)) {
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setText("申请成功");
            detailText.setText(successDetail);
        } else {
            statusIcon.setVisibility(View.GONE);
            statusText.setText("申请失败");
            detailText.setText(failureDetail);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_transaction_success);
        // initViews must run before loadResult, because loadResult writes into the views that
        // initViews looks up; in the reverse order those fields would still be null.
        initViews();
        loadResult();

        homeButton.setOnClickListener(new GoHomeClickListener(this));
    }
}
