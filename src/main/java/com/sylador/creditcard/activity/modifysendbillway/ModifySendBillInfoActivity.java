/*
 * Shows the confirmation step of a bill delivery change and submits it. initViews copies seven
 * values out of the "resp" response body. bindViews shows the chosen way's description and either
 * the new email or the mailing address. A confirm tap sends a ModifyBillPostWayRequest with those
 * values. On success the server response is forwarded as "resp" to ModifySendBillSuccessActivity;
 * on failure its return message appears in an error dialog.
 */
package com.sylador.creditcard.activity.modifysendbillway;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.ModifyBillPostWayRequest;
import com.sylador.creditcard.response.ConfirmBillPostWayResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Map;

public class ModifySendBillInfoActivity extends BaseActivity {
    private String ecifNo, oldPostWay, newPostWay, newPostWayDes, address;
    private String oldEmail, newEmail;
    Dialog loadingDialog;
    private Button confirmButton;
    private TextView currentWayText, newWayText;

    private DialogFactory dialogFactory;
    Dialog errorDialog;
    private SingleClickListener submitClickAdapter = new SingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            submitModify();
        }
    };

    /**
     * This is only called after showLoadingDialog has set loadingDialog. It dismisses that dialog,
     * then replaces errorDialog with a new confirm dialog whose button closes it.
     */
    private void showErrorDialog(String title, String msg){
        loadingDialog.dismiss();
        errorDialog = dialogFactory.createConfirmDialog(2, true, title, msg, errorDismissListener);
    	errorDialog.show();
    }

    private View.OnClickListener errorDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            errorDialog.dismiss();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_modify_send_bill_info);
        initTitleBar();
        // initViews has to run before bindViews, because bindViews writes the fields that
        // initViews fills into the views.
        initViews();
        bindViews();
    }

    private void initViews(){
        Intent intent = getIntent();
        // The "resp" extra must be a ConfirmBillPostWayResponse holding all seven keys; a missing or null
        // value throws NullPointerException on toString().
        ConfirmBillPostWayResponse response = (ConfirmBillPostWayResponse) intent.getSerializableExtra("resp");
        Map body = response.getBody();
        ecifNo = body.get("EcifNo").toString();
        oldPostWay = body.get("OldPostWay").toString();
        newPostWay = body.get("NewPostWay").toString();
        newPostWayDes = body.get("NewPostWayDes").toString();
        address = body.get("Addr").toString();
        newEmail = body.get("NewEmail").toString();
        oldEmail = body.get("OldEmail").toString();
    }
    
    private void bindViews() {
    	currentWayText = (TextView)findViewById(R.id.ReginfoCurrentTV);
    	newWayText = (TextView)findViewById(R.id.ReginfoNewWayTV);
    	confirmButton = (Button)findViewById(R.id.ReginfoSubmitBTN);
    	currentWayText.setText(newPostWayDes);
    	// Because of equalsIgnoreCase, both "M" and "m" show the new email; any other value,
    	// including null, falls back to the address.
    	if ("M".equalsIgnoreCase(newPostWay)) {
    		newWayText.setText(newEmail);
    	}else {
    		newWayText.setText(address);
    	}
    	confirmButton.setOnClickListener(submitClickAdapter);
    }
    
    final void submitModify(){

        // The loading dialog is shown first so that both callbacks can dismiss it; each callback
        // path depends on loadingDialog being non-null.
        showLoadingDialog();
        ModifyBillPostWayRequest request = new ModifyBillPostWayRequest(ecifNo, oldPostWay, newPostWay,
                oldEmail, newEmail, address);
        request.sendAsync(this, new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                loadingDialog.dismiss();
                Intent intent = new Intent(ModifySendBillInfoActivity.this, ModifySendBillSuccessActivity.class);
                // The whole BaseResponse is passed on as the extra, and the success screen casts
                // it to PostWayDesResponse, so this request's response has to be of that type.
                intent.putExtra("resp", response);
                startActivity(intent);
            }

            @Override
            public void onFailure(BaseResponse response) {
                // showErrorDialog also dismisses the loading dialog, so after a failure only the
                // error dialog is on screen.
                showErrorDialog("提示", response.getHead().getReturnMsg());
            }
        });
    }


    private void initTitleBar() {
        dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "修改账单寄送方式");
        showActionButton(21);
    }

    private void showLoadingDialog(){
        // A new dialog is built only when none exists or the last one is hidden, so a second
        // submit while one is showing does not stack another on top.
        if (null == loadingDialog || !loadingDialog.isShowing()){
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
            loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
