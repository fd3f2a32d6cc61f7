/*
 * Result screen of a quick repayment: reads a FlagMsgResponse and shows either the success image
 * and title, or the failure title with the server message. The home button is handled by
 * RepaymentSuccessBackClickListener, and back also returns to HomeAcitvity.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.FlagMsgResponse;
import com.sylador.creditcard.system.BaseActivity;

public class RepaymentSuccessActivity extends BaseActivity {

    private ImageView statusImage;//状态图像
    private TextView titleText, messageText;//标题文字内容，信息文字内容
    private Button homeButton;//返回首页的按钮

    private String resultFlag; //还款是否成功的标记位
    private String failMessage;//失败信息的内容

    private void initViews() {
        statusImage = (ImageView) findViewById(R.id.repay_status);
        titleText = (TextView) findViewById(R.id.repay_result);
        messageText = (TextView) findViewById(R.id.textview101);
        homeButton = (Button) findViewById(R.id.back_to_home);

        // Only the exact string "true" counts as success; a null flag or any other value, such as
        // "TRUE", shows the failure layout.
        if ("true".equals(resultFlag)){
            statusImage.setVisibility(View.VISIBLE);
            titleText.setText("还款成功");
            messageText.setVisibility(View.GONE);
        }else{
            statusImage.setVisibility(View.GONE);
            titleText.setText("还款失败");
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(failMessage);
        }

        homeButton.setOnClickListener(new RepaymentSuccessBackClickListener(this));
    }

    private void readIntent() {
        // Throws if the resp extra is missing or is not a FlagMsgResponse.
        FlagMsgResponse flagMsgResponse = (FlagMsgResponse) getIntent().getSerializableExtra("resp");
        resultFlag = flagMsgResponse.getFlag();
        failMessage = flagMsgResponse.getMsg();
    }

    private void initTitleBar() {
        showStatusMessage(31, "快速还款");
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, then HomeAcitvity is started with CLEAR_TOP.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.repayment_success);

        initTitleBar();
        // readIntent must come before initViews, which branches on resultFlag and shows
        // failMessage.
        readIntent();
        initViews();
    }
}
