/*
 * Final screen of automatic-repayment setup: shows the message of a MsgResponse and an OK button
 * handled by RepaymentSetSuccessClickHandler. Back and the title-bar action both return to
 * HomeAcitvity with CLEAR_TOP.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.MsgResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;

public class RepaymentSetSuccessActivity extends BaseActivity {
    private Button okButton;//确认按钮
    private TextView messageText;//信息文字内容
    private String message;//信息文字内容

    private SingleClickListener okClick = new RepaymentSetSuccessClickHandler(this);

    private void initViews() {
        // Throws if the resp extra is missing or is not a MsgResponse.
        MsgResponse response = (MsgResponse) getIntent().getSerializableExtra("resp");
        message = response.getMsg();
    }

    private void initTitleBar() {
        showStatusMessage(31, "自动还款设置");
        showActionButton(21);
    }

    private void bindViews() {
        okButton = (Button) findViewById(R.id.repayment_setsuccess_ok);
        messageText = (TextView) findViewById(R.id.repayment_setsuccess_msg);

        messageText.setText(message);
        okButton.setOnClickListener(okClick);
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        // Routes through onBackPressed, so the action button and the back key share one path home.
        onBackPressed();//回到主页
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never just finishes this screen; it always starts
        // HomeAcitvity with CLEAR_TOP instead.
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.repayment_set_success);

        initTitleBar();
        initViews();
        bindViews();
    }
}
