/*
 * Reports the outcome of a bill delivery change from the "resp" PostWayDesResponse. A return code
 * of "000000" shows the status icon and a success message; any other code hides the icon and shows
 * a failure message. Both the done button and the back key end on the home screen.
 */
package com.sylador.creditcard.activity.modifysendbillway;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.PostWayDesResponse;
import com.sylador.creditcard.system.BaseActivity;

public class ModifySendBillSuccessActivity extends BaseActivity{
    private String resultMessage;
    private String resultCode;
    private ImageView statusIcon3;
    private TextView statusText5;
    private Button doneButton;

    private void initViews() {
        Intent intent = getIntent();
        PostWayDesResponse response = (PostWayDesResponse) intent.getSerializableExtra("resp");

        resultMessage = response.getPostWayDes();
        resultCode = response.getHead().getReturnCode();
    }

    private void bindViews() {
        statusIcon3 = (ImageView) findViewById(R.id.modifyWaywayResultIV3);
        statusText5 = (TextView) findViewById(R.id.modifyWaywayResultTV5);
        doneButton = (Button) findViewById(R.id.modifyWaywayResultBTN);
        
        // The literal comes first in the comparison, so a null return code takes the failure
        // branch instead of throwing.
        if ("000000".equals(resultCode)) {
        	statusIcon3.setVisibility(View.VISIBLE);
        	statusText5.setText("修改成功");
        }else {
        	statusIcon3.setVisibility(View.GONE);
        	statusText5.setText("修改失败");
        }
        
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initTitleBar() {
        showStatusMessage(31, "修改账单寄送方式");
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first. Then HomeAcitvity is started with CLEAR_TOP, which
        // removes any activities still above home in the task.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_modify_send_bill_success);
        initTitleBar();
        // initViews runs before bindViews because bindViews branches on the resultCode that
        // initViews reads.
        initViews();
        bindViews();
    }
}
