/*
 * Second registration step: takes a new password and an SMS code for the card number passed in,
 * requests that code, and submits the password. requestSmsCode and submitRegister each show a
 * loading dialog and send an asynchronous request, and the held SmsCodeCallback or
 * RegisterCallback receives the reply. startCountdown runs a 60-second timer that relabels
 * codeButton through onTick and restores it in onFinish. The "carNum" and "reqEvent" arguments
 * decide the card, the SMS request type and the status title. onRegisterSuccess stores the
 * returned login details and moves to ResultFragment; the host must be a RegisterActivity.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.account.RegisterActivity;
import com.sylador.creditcard.request.PasswordSettingRequest;
import com.sylador.creditcard.request.SendMessageRequest;
import com.sylador.creditcard.response.UserInfoResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.CountDownHelper;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.TimerCallback;

public class PasswordSettingFragment extends Fragment implements TimerCallback {
	private View rootView;
	private Button nextButton;
	Button codeButton;
	public EditText passwordInput;
	public EditText passwordConfirmInput;
	public EditText smsCodeInput;
	private SingleClickListener clickListener = new RegisterClickListener(this);
	
	private String reqEvent;
	/**
	 * Passed to the validator with the form; nothing in this class assigns it.
	 */
	String smsToken;
	private String cardNumber;
	Dialog loadingDialog;
	Dialog messageDialog;
	/**
	 * Held so onDestroy can cancel it; it stays null until startCountdown runs.
	 */
	private CountDownHelper countdownTimer;
    private ResponseCallback smsCallback = new SmsCodeCallback(this);

	private ResponseCallback registerCallback = new RegisterCallback(this);
	private DialogFactory dialogFactory;
	private View.OnClickListener dismissListener = new RegisterDismissListener(this);


	Context context;
	
	

	@Override
	public void onTick(long millisUntilFinished) {
		codeButton.setBackgroundResource(R.drawable.btn_disabled);
		// Shows whole seconds left, truncated: 59400 ms reads 59, and with a 1000 ms step the
		// label counts down about once a second.
		codeButton.setText("再次获取("+String.valueOf(millisUntilFinished / 1000)+")");
	}

	void popBackStackAll(FragmentManager manager)
	{
		// popBackStack only enqueues the pop, so the count read in the condition stays the same
		// during the loop, and one pop is queued per back-stack entry.
		for(int i = 0;  i < manager.getBackStackEntryCount(); ++i)
			manager.popBackStack();
	}

	/**
	 * Dismisses loadingDialog first, so showLoadingDialog must already have created it.
	 */
	void showMessageDialog(String title, String message) {
		loadingDialog.dismiss();
		messageDialog = dialogFactory.createConfirmDialog(2, true,
				title, message, dismissListener);
		messageDialog.show();
	}

	final void submitRegister() {
		showLoadingDialog();

		// The validator returns a message to show; a null or empty result means the form passed.
		String dynamicPassword = InputValidator.validateLoginPassword(this, smsToken);

		if (dynamicPassword == null || "".equals(dynamicPassword))
		{
			String newPassword = passwordInput.getText().toString();
			// Sends the card number, the event and the stored user id with the new password;
			// loadingDialog stays up for the callback.
			PasswordSettingRequest request = new PasswordSettingRequest(cardNumber, reqEvent, AppUtils.getUserId(context), newPassword);
			request.sendAsync(context, registerCallback);
		} else
		{
			showMessageDialog("提示", dynamicPassword);
		}
	}

	final void requestSmsCode() {
		showLoadingDialog();
		// Registration ("SetPassword") requests type "03"; any other event, null included,
		// requests "02".
		final boolean isRegister = "SetPassword".equals(reqEvent);
		SendMessageRequest request = isRegister ? new SendMessageRequest(cardNumber, "03", "")
				: new SendMessageRequest(cardNumber, "02", "");
		request.sendAsync(context, smsCallback);
	}
	final void startCountdown() {
		// Runs 60000 ms in total, ticking every 1000 ms; calling it again replaces the reference,
		// so onDestroy cancels only the latest timer.
		countdownTimer = new CountDownHelper(60000, 1000);
		countdownTimer.setListener(this);
		countdownTimer.start();
	}

	private void showLoadingDialog() {
		// Reuses a dialog that is already showing, so repeated taps don't stack loading dialogs.
		if(loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4,
					true, null);
			loadingDialog.show();
		
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// inflate layout
		rootView = inflater.inflate(R.layout.fragment_password, null);
		nextButton = (Button) rootView.findViewById(R.id.password_next_button);
		codeButton = (Button) rootView.findViewById(R.id.code_button);
		passwordInput = (EditText) rootView.findViewById(R.id.password_card_number_input);
		passwordConfirmInput = (EditText) rootView.findViewById(R.id.code_input);
		smsCodeInput = (EditText) rootView.findViewById(R.id.new_password_input);
		nextButton.setOnClickListener(clickListener);
		codeButton.setOnClickListener(clickListener);
		
		Bundle bundle = getArguments();
		// Without arguments, cardNumber and reqEvent stay null, and requestSmsCode then sends type
		// "02".
		if(bundle!=null)
		{
			cardNumber = bundle.getString("carNum");
			reqEvent = bundle.getString("reqEvent");
			MessageUtil.logTagged("ff","req_event+++"+reqEvent);
		}
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fills context only when the constructor left it null, so a context passed to the
		// one-argument constructor is kept.
		if (context == null) {
			context = activity;
			dialogFactory = new DialogFactory(context);
		}
	}
	
    public PasswordSettingFragment(Context activity) {
		super();
		this.context = activity;
	    dialogFactory = new DialogFactory(context);	
   	
	}
	public PasswordSettingFragment() {
		super();
		// No initializer sets context, so it is null here and this reads getActivity(); onAttach
		// sets it later if it is still null.
		if(context==null)
			context=this.getActivity();
		dialogFactory = new DialogFactory(context);
	}

	/**
	 * Stores the login flag, user id, customer number and card from the reply, then replaces this
	 * screen with a ResultFragment that receives reqEvent as "event".
	 */
	public void onRegisterSuccess(UserInfoResponse response) {
	  		AppUtils.setLoggedIn(context, true);
			AppUtils.setUserId(context,response.getCcuserId());
			AppUtils.setCustomerNbr(context, response.getCustNbr());
			AppUtils.setCardNumber(context, response.getCard64());
			
			ResultFragment fragment = new ResultFragment(context);
			Bundle bundle = new Bundle();
			MessageUtil.logTagged("ff", "req_event"+reqEvent);
			bundle.putString("event", reqEvent);
			fragment.setArguments(bundle);
			((RegisterActivity)context).showFragment(fragment, false, 2);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity)context).showLeftIcon(12);
	    ((BaseActivity)context).showActionButton(21);
	    // Any event other than "SetPassword", null included, gets the second title.
	    if("SetPassword".equals(reqEvent))
		    ((BaseActivity)context).showStatusMessage(31, "注册");  
	    else{
			    ((BaseActivity)context).showStatusMessage(31, "忘记密码");
			    MessageUtil.logTagged("ff", "req_event..."+reqEvent);
	        }
    }
	
	@Override
	public void onFinish() {
		// Re-enables and relabels codeButton once the 60-second run ends.
		codeButton.setEnabled(true);
		codeButton.setBackgroundResource(R.drawable.btn_enabled);
		codeButton.setText("获取动态密码");
	}

	
	@Override
	public void onDestroy() {
		// Cancels a running countdown so onTick and onFinish don't touch codeButton after the
		// fragment is destroyed.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
 		super.onDestroy();
        
	}
}
