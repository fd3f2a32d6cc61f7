/*
 * Result screen for the trading-limit setting. onCreate reads a MsgFlagResponse from the "resp"
 * extra and shows a success or failure heading from its flag. The system back key and the back
 * button, through SuccessBackListener, both run onBackPressed. That method does the default back
 * handling and then starts HomeAcitvity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.MsgFlagResponse;
import com.sylador.creditcard.system.BaseActivity;

/**
 * 交易限额设置-成功
 */

public class PaymentLimitSuccessActivity extends BaseActivity {
    private ImageView statusIcon4;
    private TextView statusText6;
    private TextView detailText;
    private Button backButton;
    /**
     * Filled by loadResult from the response flag; initViews reads it to choose the branch.
     */
    private String resultCode;
    private String resultMessage;

    private void initViews() {
        statusIcon4 = (ImageView) findViewById(R.id.iv_icon4_15);
        statusText6 = (TextView) findViewById(R.id.tv_status6_15);
        detailText = (TextView) findViewById(R.id.tv_msg_15);
        backButton = (Button) findViewById(R.id.btn_back2_15);
        // Only the exact string "true" counts as success, so null or any other flag shows the
        // failure heading. The detail text is hidden in both branches.
        if ("true".equals(resultCode)) {
            statusIcon4.setVisibility(View.VISIBLE);
            statusText6.setText("交易限额设置成功");
            detailText.setVisibility(View.GONE);
        }else{
            statusIcon4.setVisibility(View.GONE);
            statusText6.setText("交易限额设置失败");
            detailText.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new SuccessBackListener(this));
    }

    private void loadResult() {
        Intent intent = getIntent();
        // A missing "resp" extra gives a NullPointerException on getFlag, and an extra of another
        // type gives a ClassCastException.
        MsgFlagResponse response = (MsgFlagResponse) intent.getSerializableExtra("resp");
        resultCode = response.getFlag();
        resultMessage = response.getMsg();
    }

    private void setupTitleBar() {
        showStatusMessage(31, "交易限额设置");
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        Intent intent=new Intent(PaymentLimitSuccessActivity.this, HomeAcitvity.class);
        // CLEAR_TOP clears the activities above an existing HomeAcitvity in the task, so this
        // result screen does not stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_payment_limit_success);
        setupTitleBar();
        // loadResult must run before initViews, because initViews branches on resultCode.
        loadResult();
        initViews();
    }
}
