/*
 * Runs the card-number and password login screen. Button taps go through LoginClickListener to
 * login or checkAccount, and each of these shows a loading dialog and sends an async request;
 * LoginCallback and RegisterStartCallback then close the dialog and either show an error or move
 * on. A successful login response is routed by its transaction code to saving the session, a
 * dynamic password step, or the registration check. A saved card number is pre-filled, and
 * AccountFocusListener clears it when the field gains focus.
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
import android.widget.CheckBox;
import android.widget.EditText;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.request.LoginRequest;
import com.sylador.creditcard.request.ToRegisterRequest;
import com.sylador.creditcard.response.CustCardResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

public class LoginFragment extends Fragment {
	private View rootView;
	private Button loginButton;
	private Button registerButton;
	private Button forgetButton;
	public EditText cardNumberInput;
	public EditText passwordInput;
	private CheckBox rememberCheckBox;

	Dialog loadingDialog;
	Dialog errorDialog;
	/**
	 * True while the card field holds the saved number rather than user input;
	 * AccountFocusListener reads it and resets it.
	 */
	boolean autoFilled = false;
	private String cardNumber;
	private String password;
	private SingleClickListener clickListener = new LoginClickListener(this);

	private ResponseCallback loginCallback = new LoginCallback(this);

	private DialogFactory dialogFactory;
	private View.OnClickListener dismissListener = new LoginDismissListener(this);
	Context context;

	/**
	 * Closes the loading dialog first, so error paths need not; a new confirm dialog is built on
	 * each call and kept in errorDialog for the dismiss listener.
	 */
	void showMessageDialog(String title, String message) {
		loadingDialog.dismiss();
		errorDialog = dialogFactory.createConfirmDialog(2, true,
				title, message, dismissListener);
		errorDialog.show();
	}

	/**
	 * The event string travels with the request's callback and becomes the register screen's event
	 * extra.
	 */
	void checkAccount(String event) {
		showLoadingDialog();
		new ToRegisterRequest().sendAsync(context, new RegisterStartCallback(this, event));
	}

	final void login() {
		BaseActivity.lastError = AppUtils.emptyStringFor("login.txt", context);
		// The loading dialog opens before validation, so the error branch relies on
		// showMessageDialog to close it.
		showLoadingDialog();

		String errorMessage = InputValidator.validateCardAndPassword(this);
		// A null or empty result from the validator means the input passed.
		if (errorMessage == null || "".equals(errorMessage))
		{
			cardNumber = cardNumberInput.getText().toString();
			password = passwordInput.getText().toString();
			// The stored user id is sent along with the entered card number and password.
			LoginRequest request = new LoginRequest(cardNumber, AppUtils.getUserId(context), password);	
			request.sendAsync(context, loginCallback);
		} else
		{
			showMessageDialog("提示", errorMessage);
		}
	}
	
	private void showLoadingDialog() {
		// A new loading dialog is made only when none is showing, so a second request made while
		// one is in flight reuses the visible dialog instead of stacking another.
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
		rootView = inflater.inflate(R.layout.fragment_login, null);
		loginButton = (Button) rootView.findViewById(R.id.login_button);
		cardNumberInput = (EditText) rootView.findViewById(R.id.card_number_input);
		passwordInput = (EditText) rootView.findViewById(R.id.password_input);
		rememberCheckBox = (CheckBox) rootView.findViewById(R.id.remember_check_box);
		registerButton = (Button) rootView.findViewById(R.id.register_button);
		forgetButton = (Button) rootView.findViewById(R.id.forget_button);
			
        
		registerButton.setOnClickListener(clickListener);	
		forgetButton.setOnClickListener(clickListener);	
		loginButton.setOnClickListener(clickListener);	
		
		final String savedCardNumber = AppUtils.getCardNumber(context);
		// Pre-fills only a non-empty saved number, then moves focus to the password field so the
		// user can type it directly.
		if (savedCardNumber != null && !"".equals(savedCardNumber))
		{
		 cardNumberInput.setText(savedCardNumber);
		 autoFilled = true;
		 passwordInput.requestFocus();
		} 
		cardNumberInput.setOnFocusChangeListener(new AccountFocusListener(this));
		return rootView;
	}

	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A context already set by the one-argument constructor is kept; otherwise the attached
		// activity becomes the context and the dialog factory is built for it.
		if (context == null) {
			context = activity;
			dialogFactory = new DialogFactory(context);
		}
	}
	
    public LoginFragment(Context activity) {
		super();
		this.context = activity;
	    dialogFactory = new DialogFactory(context);	
	}
    
	public LoginFragment() {
		super();
		if(context==null)
			context=this.getActivity();
		dialogFactory = new DialogFactory(context);
	}
   

    public void onLoginResult(CustCardResponse response) {
    	
    	// The transaction code picks the next step: LoginSuccess saves the session,
    	// LoginSendMessage opens the dynamic password step, and Register runs the account check
    	// with SetPassword; any other code does nothing here.
    	final String action = response.getHead().getTransCode();
    	if("LoginSuccess".equals(action))
    	{
    		handleLoginSuccess(response);	
    	
    	}else if("LoginSendMessage".equals(action))
    	{
    		openUserInfo(response.getCcuserId());
    	}
    	else if("Register".equals(action))
    	{
    		checkAccount("SetPassword");
    	}
    	
    }
	public void openUserInfo(String ccuserid) {
		loadingDialog.dismiss();
		
		// The next step receives the remember choice, the card number captured at login time and
		// the user id from the response; the host must be a LoginActivity to swap fragments.
		DynamicPasswordFragment fragment = new DynamicPasswordFragment(context);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isCheck", rememberCheckBox.isChecked());
		bundle.putString("CARD_NBR", cardNumber);	
		bundle.putString("ccuserid", ccuserid);	
		fragment.setArguments(bundle);		
		LoginActivity loginActivity = (LoginActivity)context;
		loginActivity  
			.replaceFragment(fragment);
		//clear input data
		passwordInput.setText("");
	}
	

	public void handleLoginSuccess(CustCardResponse response) {
	  		AppUtils.setLoggedIn(context, true);
			AppUtils.setUserId(context,response.getCcuserId());
			AppUtils.setCustomerNbr(context, response.getCustNbr());
			// With remember checked, the card value from the response is stored for the next
			// pre-fill; otherwise an empty value is stored, which onCreateView treats as nothing
			// saved.
			if(rememberCheckBox.isChecked())
			{
				AppUtils.setCardNumber(context, response.getCard64());
			}else
			{
				AppUtils.setCardNumber(context, "");
			}
			
			// A non-empty toType on the LoginActivity hands the loading dialog to the activity's
			// callback handling; otherwise the dialog closes and the activity finishes.
			if(((LoginActivity)context).toType!=null&&!"".equals(((LoginActivity)context).toType))
			{
				((LoginActivity)context).handleCallback(loadingDialog); 
				
			}
			else
			{
			loadingDialog.dismiss();
		    ((LoginActivity)context).finish();
			}
			MessageUtil.showToast(context, "登录成功");
		   
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
	}
    
	/**
	 * Sets up the host's title bar; the host must be a BaseActivity for these casts.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity)context).showLeftIcon(12);
	    ((BaseActivity)context).showActionButton(21);
	    ((BaseActivity)context).showStatusMessage(31, "登录");
	      	
	}

    
	@Override
	public void onDestroy() {
 		super.onDestroy();
        
	}
	
	
}
