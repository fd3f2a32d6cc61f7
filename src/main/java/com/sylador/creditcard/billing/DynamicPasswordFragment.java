/*
 * Logs a user in with a card number and a one-time SMS code. requestSmsCode validates the card
 * number and sends a code request. On success DynamicPasswordSendCallback stores the returned
 * token in requestToken, disables the SMS button and calls startCountdown, whose ticks relabel the
 * button until onFinish restores it. submitLogin validates the card, code and token, then sends
 * the login request handled by DynamicPasswordLoginCallback. Arguments may prefill the card number
 * and supply the user id and remember-me flag.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.LoginSendMessageRequest;
import com.sylador.creditcard.request.SendMessageRequest;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.CountDownHelper;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.TimerCallback;

public class DynamicPasswordFragment extends Fragment implements TimerCallback
{
    private Button confirmButton;
    Button smsButton;
    public EditText cardNumberEdit;
    public EditText smsCodeEdit;
    Dialog progressDialog;
    private CountDownHelper countdownTimer;
    private String userId;
    /**
     * Token from the last successful code request. submitLogin passes it to validation, and
     * onDestroy clears it.
     */
    String requestToken;
    Context context;
    private DialogFactory dialogFactory;
    private View.OnClickListener dismissListener = new DynamicPasswordDismissListener(this);
    private SingleClickListener buttonListener = new DynamicPasswordClickListener(this);
    private ResponseCallback loginCallback = new DynamicPasswordLoginCallback(this);
    private ResponseCallback sendCodeCallback = new DynamicPasswordSendCallback(this);
    Dialog resultDialog;
    private View rootView;
    /**
     * Comes from the "isCheck" argument; the login callback keeps the card value only when this is
     * true.
     */
    boolean rememberUser;

    public DynamicPasswordFragment(){
        if(context == null){
            context = this.getActivity();
        }
        dialogFactory = new DialogFactory(context);
    }

    public DynamicPasswordFragment(Context context){
        this.context = context;
        dialogFactory = new DialogFactory(context);
    }

    /**
     * Assumes the progress dialog exists, which holds because both submit paths show it first.
     */
    void showResultDialog(String header, String msg){
        progressDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, header, msg, dismissListener);
        resultDialog.show();
    }

    /**
     * Reuses a showing progress dialog rather than stacking another one on repeated taps.
     */
    private void showProgressDialog(){
        if(progressDialog == null || !progressDialog.isShowing()){
            progressDialog = dialogFactory.createSimpleDialog(4, true, null);
            progressDialog.show();
        }
    }

    final void submitLogin(){
        showProgressDialog();
        // Passes 2 and the stored token, where requestSmsCode passes 1 and no token. A null or
        // empty result means the input passed.
        String errorMsg = InputValidator.validateCardAndCode(this, 2, requestToken);
        if(errorMsg == null || "".equals(errorMsg)){
            String cardNo = cardNumberEdit.getText().toString();
            String smsCode = smsCodeEdit.getText().toString();
            // userId is null when the fragment was created without arguments.
            LoginSendMessageRequest smsRequest = new LoginSendMessageRequest(cardNo, "", userId, smsCode);
            smsRequest.sendAsync(context, loginCallback);
        }else{
            showResultDialog("提示", errorMsg);
        }
    }

    final void requestSmsCode(){
        showProgressDialog();
        String errorMsg = InputValidator.validateCardAndCode(this, 1, "");
        if(errorMsg == null || "".equals(errorMsg)){
            String cardNo = cardNumberEdit.getText().toString();
            SendMessageRequest smsRequest = new SendMessageRequest(cardNo, "01", "");
            smsRequest.sendAsync(context, sendCodeCallback);
        }else{
            showResultDialog("提示", errorMsg);
        }
    }

    /**
     * Called after a code is sent. The helper gets 60000 and 1000, and onTick divides the
     * remaining time by 1000, so with 45300 left the button reads 再次获取(45).
     */
    final void startCountdown(){
        countdownTimer = new CountDownHelper(60000, 1000);
        countdownTimer.setListener(this);
        countdownTimer.start();
    }
    
    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	this.rootView = inflater.inflate(R.layout.activity_model_address, null);
    	cardNumberEdit = (EditText)rootView.findViewById(R.id.cardnum_edit);
        smsCodeEdit = (EditText)rootView.findViewById(R.id.smscode_edit);
        smsButton = (Button)rootView.findViewById(R.id.sms_button);
        confirmButton = (Button)rootView.findViewById(R.id.modify_button);

        smsButton.setOnClickListener(buttonListener);
        confirmButton.setOnClickListener(buttonListener);

        Bundle bundle = this.getArguments();

        // Without arguments the remember flag stays false and userId stays null.
        if(bundle != null) {
            rememberUser = bundle.getBoolean("isCheck");
            userId = bundle.getString("ccuserid");
            cardNumberEdit.setText(bundle.getString("CARD_NBR"));
        }
        
        return rootView;
    }

    /**
     * Greys the button on each tick; the send callback disabled it before the countdown began.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        smsButton.setBackgroundResource(R.drawable.button_grey_square);
        smsButton.setText("再次获取("+(String.valueOf(millisUntilFinished/1000))+")");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(context == null){
            context = activity;
            dialogFactory = new DialogFactory(activity);
        }
    }

    /**
     * Re-enables the SMS button and restores its normal background and label, allowing another
     * code request.
     */
    @Override
    public void onFinish() {
        smsButton.setEnabled(true);
        smsButton.setBackgroundResource(R.drawable.button_orderlist);
        smsButton.setText("获取动态密码");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Clears the token and cancels any running countdown. countdownTimer is still null if no code
     * was ever sent.
     */
    @Override
    public void onDestroy() {
    	this.requestToken = "";
    	if (countdownTimer != null) {
    		countdownTimer.cancel();
    	}
    	super.onDestroy();
    }
}
