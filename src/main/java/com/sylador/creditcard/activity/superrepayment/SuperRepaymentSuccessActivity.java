/*
 * Shows the outcome of a repayment from the TransResultResponse in the "resp" extra. A flag of "1"
 * shows the success icon and text. Any other flag, including null, shows the failure text with the
 * returned reason. Leaving the screen, by the back key or the back button, finishes it and returns
 * to the home activity, clearing the screens above it.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.TransResultResponse;
import com.sylador.creditcard.system.BaseActivity;

public class SuperRepaymentSuccessActivity extends BaseActivity {
    private TextView resultText;
    private TextView failureReasonView;
    private Button backButton;
    private String resultCode;
    private String resultMessage;
    private ImageView resultIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_super_repayment_success);

        initTitleBar();
        // The intent data must be read before initWidgets, which decides the layout from
        // resultCode.
        getDataFromIntent();
        initWidgets();
    }

    private void initWidgets() {
        resultIcon = (ImageView) findViewById(R.id.imv_result_icon);
        resultText = (TextView) findViewById(R.id.txt_result);
        failureReasonView = (TextView) findViewById(R.id.txt_failure_reason);
        backButton = (Button) findViewById(R.id.btn_back);

        // Writing the comparison as "1".equals keeps a null flag from throwing; null falls into
        // the failure branch.
        if ("1".equals(resultCode)) {
            resultIcon.setVisibility(View.VISIBLE);
            resultText.setText("还款成功");
            failureReasonView.setVisibility(View.GONE);
        } else {
            resultIcon.setVisibility(View.GONE);
            resultText.setText("还款失败");
            failureReasonView.setVisibility(View.VISIBLE);
            failureReasonView.setText(resultMessage);
        }

        backButton.setOnClickListener(new SuccessBackClickListener(this));
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        TransResultResponse resp = (TransResultResponse) intent.getSerializableExtra("resp");
        resultCode = resp.getFlag();
        resultMessage = resp.getTransResult();
    }

    private void initTitleBar() {
        showStatusMessage(31, "超级还款");
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and then the home activity is started with CLEAR_TOP, so the
        // earlier repayment screens above it are closed as well.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
