/*
 * Runs the SMS verification step of the progress query: the user requests a code, enters it and
 * submits to fetch the card's progress. onCreateView reads the earlier CheckProgressMessageRequest
 * from the "reqCheck" argument, and both resendSms and submitCheck reuse its name and ID number. A
 * successful send stores the returned token and starts a 60-second countdown. The countdown
 * relabels the send button each second and enables it again at the end. SmsSendCallback and
 * SmsCheckCallback read and write this fragment's package-private fields directly.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.CardProgressQuery;
import com.sylador.creditcard.request.CheckProgressMessageRequest;
import com.sylador.creditcard.request.ProgressSendMessageRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.CountDownHelper;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.TimerCallback;

public class SmsCodeFragment extends Fragment implements TimerCallback{
	
	private View rootView;
	/**校验请求对象*/
	private CheckProgressMessageRequest checkRequest;
	/**短信验证码*/
	public EditText codeInput;
	/**token*/
	String token;
	/**获取验证码按钮*/
	Button sendButton;
	/**提交按钮*/
	private Button submitButton;
	/**倒计时器*/
	private CountDownHelper countdownTimer;
	/**弹出框*/
	Dialog progressDialog,messageDialog;
	/**
	 * Set by the constructor or, when none was given, by onAttach. The dialog factory and both
	 * requests depend on it.
	 */
	Context context;
	private DialogFactory dialogFactory;
	
	//初始化工厂
	public SmsCodeFragment() {
		if (this.context==null) {
			this.context=getActivity();
		}
		dialogFactory=new DialogFactory(context);
	}
	
	/**
	 * Supplies the context and dialog factory up front, so onAttach keeps them.
	 */
	public SmsCodeFragment(Context context) {
		this.context=context;
		dialogFactory=new DialogFactory(context);
	}
	
	/**
	 * Field initializers run before the constructor body, but these helpers only touch owner
	 * fields when they fire.
	 */
	private OnClickListener dismissListener=new SmsDismissListener(this);
	
	private SingleClickListener buttonListener=new SmsButtonListener(this);
	
	/**
	 * progressDialog must already exist, and every caller shows it first.
	 */
	void showMessage(String title,String content){
		progressDialog.dismiss();
		messageDialog=dialogFactory.createConfirmDialog(2, true, title, content, dismissListener);	
		messageDialog.show();
	}
	
	private void showProgressDialog() {
		if (progressDialog==null||!progressDialog.isShowing()) {
			progressDialog=dialogFactory.createSimpleDialog(4, true, null);
			progressDialog.show();
		}
	}
	
	private ResponseCallback sendCallback=new SmsSendCallback(this);

	private ResponseCallback checkCallback=new SmsCheckCallback(this);
	
	/**
	 * Validates the typed code against the token from the last send, then queries progress by the
	 * name and ID number from the first step. The code itself is not passed to CardProgressQuery.
	 */
	final void submitCheck() {
		BaseActivity.lastError=AppUtils.emptyStringFor("CheckProgressMessage.txt",context);
		// Shown before validation so that showMessage has a dialog to dismiss on the error path.
		showProgressDialog();	
		String errorString=InputValidator.validateDynamicCodeForm(this,token);
		// A null or empty message means the form passed.
		if (errorString!=null&&!"".equals(errorString)) {
			showMessage("提示", errorString);
			return;
		}
		new CardProgressQuery(checkRequest.getName(), checkRequest.getIdNo())
			.sendAsync(context, checkCallback);
	}
	
	/**
	 * Requests a new code for the name and ID number from the first step. SmsSendCallback then
	 * stores the token and starts the countdown.
	 */
	final void resendSms() {
		showProgressDialog();
		ProgressSendMessageRequest request = 
				new ProgressSendMessageRequest(checkRequest.getIdNo(),checkRequest.getName());
		request.sendAsync(context, sendCallback);
	}
	
	final void startCountdown() {
		// 60,000 ms at 1,000 ms ticks gives about 60 onTick calls. For example, at 59,500 ms
		// remaining the label shows 59, because millisUntilFinished/1000 truncates.
		countdownTimer=new CountDownHelper(60000L, 1000L);
		countdownTimer.setListener(this);
		countdownTimer.start();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_sms_code, null);
		codeInput=(EditText) rootView.findViewById(R.id.code_input);
		sendButton=(Button) rootView.findViewById(R.id.send_button);
		submitButton=(Button) rootView.findViewById(R.id.submit_button);
		sendButton.setOnClickListener(buttonListener);
		submitButton.setOnClickListener(buttonListener);
		Bundle bundle=getArguments();
		if (bundle!=null) {
			checkRequest=(CheckProgressMessageRequest) bundle.getSerializable("reqCheck");
		}
		return rootView;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		// Only the background and text change here. SmsSendCallback already disabled the button
		// before the countdown started.
		sendButton.setBackgroundResource(R.drawable.button_3_unclickable);
		sendButton.setText("再次获取("+String.valueOf(millisUntilFinished/1000L)+")");
	}

	@Override
	public void onFinish() {
		sendButton.setEnabled(true);
		sendButton.setBackgroundResource(R.drawable.small_green_button);
		sendButton.setText("获取动态密码");
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fills in the context and factory only when the no-argument constructor left them unset.
		if (this.context==null) {
			this.context=activity;
			dialogFactory=new DialogFactory(activity);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// Clears the token tied to the last sent code.
		token="";
		// Cancelling stops onTick and onFinish from touching sendButton once the view is gone. The
		// timer is null when no code was ever sent.
		if (countdownTimer!=null) {
			countdownTimer.cancel();
		}
		super.onDestroyView();
	}
	
}
