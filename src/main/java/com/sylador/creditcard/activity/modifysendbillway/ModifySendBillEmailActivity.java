/*
 * Shows the email form of the bill delivery flow. onCreate inflates the layout into the base
 * screen, sets up the title bar, then looks up the hint, label, email field, checkbox and confirm
 * button, and attaches the click listener to the button. The title bar's left icon goes back, and
 * its action button returns to the home screen.
 */
package com.sylador.creditcard.activity.modifysendbillway;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class ModifySendBillEmailActivity extends BaseActivity {
    private TextView emailHintText, emailLabelText;
    private EditText emailInput;
    private CheckBox agreeCheckBox;
    private Button confirmButton;

    private DialogFactory dialogFactory;
    Dialog agreementDialog;
    private String agreementText = "我已了解并同意保险条款的内容，且阅读并同意协议书的内容。";

    private SingleClickListener clickAdapter = new SingleClickListener() {
        @Override
        public void onSingleClick(View view) {
        }
    };

    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            agreementDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before initViews runs, because its findViewById calls only
        // find views in the inflated content.
        inflateContent(R.layout.activity_modify_send_bill_email);
        initTitleBar();
        initPlaceholder();
        initViews();
    }

    private void initViews() {
        emailHintText = (TextView) findViewById(R.id.modifyWaybillEmailHintsTV);
        emailLabelText = (TextView) findViewById(R.id.modifyWaybillEmailLabelTV);
        emailInput = (EditText) findViewById(R.id.modifyWaybillEmailET);
        agreeCheckBox = (CheckBox) findViewById(R.id.modifyWaybillEmailCB);
        confirmButton = (Button) findViewById(R.id.modifyWaybillEmailConfirmBTN);
        confirmButton.setOnClickListener(clickAdapter);
    }

    private void initPlaceholder() {
    }

    private void initTitleBar() {
        dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "账单寄送方式");
        showActionButton(21);
    }


    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(this, HomeAcitvity.class);
        // If a HomeAcitvity is already in the task, CLEAR_TOP brings that instance forward and
        // finishes every activity above it, which takes this screen and the rest of the flow off
        // the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
