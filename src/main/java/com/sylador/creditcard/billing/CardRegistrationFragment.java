/*
 * Collects a cardholder's name, card number, ID number, valid date and ID type, sends them as a
 * CardRegistration request, then moves to a screen chosen by the server's reply. submitRegister
 * shows a progress dialog and validates; it either shows the validator's message or sends the
 * request asynchronously. CardRegistrationCallback closes the dialog and hands the reply to
 * handleEventResponse, which opens PasswordSettingFragment or LoginActivity. The event type comes
 * from the "event" argument, a reply may overwrite it with "Rpwd", and it is forwarded onward;
 * cardNum keeps the submitted number until the reply arrives. The host must be a BaseActivity, and
 * a RegisterActivity for the password step.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.activity.account.RegisterActivity;
import com.sylador.creditcard.response.ActionResponse;
import com.sylador.creditcard.request.CardRegistration;
import com.sylador.creditcard.response.IdMapListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class CardRegistrationFragment extends Fragment {

	/** 注册表单视图 */
	private View rootView;
	/** 提交按钮 */
	private Button submitButton;
	/**姓名*/
	public EditText nameInput;
	/**卡号*/
	public EditText cardNumberInput;
	/**密码*/
	public EditText validDateInput;
	/*密码确认*/
	public EditText idCardInput;
	/*事件类型*/
	private String eventType;
	/*卡号*/
	private String cardNum;
	/*证件类型下拉框*/
	private Spinner codeSpinner;
	/*证件类型选项*/
	List<Map> codeItems;
	/*选中的证件类型*/
	String selectedCode;
	/**
	 * Host used for dialogs, requests and casts; the one-argument constructor sets it, or onAttach
	 * sets it when it is still null.
	 */
	private Context context;
	Dialog progressDialog, messageDialog;
	private DialogFactory dialogFactory;
	
	//响应事件 提交信息
	private ResponseCallback callback=new CardRegistrationCallback(this);
	private AdapterView.OnItemSelectedListener spinnerListener=new CodeSpinnerListener(this);
	private SingleClickListener submitListener=new RegisterButtonListener(this);
	private View.OnClickListener dismissListener=new CardRegistrationDismissListener(this);
	
	public CardRegistrationFragment() {
		if (this.context==null) {
			this.context=getActivity();
		}
		// When context is still null here, onAttach later sets it and builds a new factory, so
		// dialogs use the attached activity.
		dialogFactory=new DialogFactory(context);
	}
	
	public CardRegistrationFragment(Context context) {
		this.context=context;
		dialogFactory=new DialogFactory(context);
	}
	

	
	/**
	 * Dismisses progressDialog first, so progressDialog must already exist, as it does once
	 * submitRegister has run.
	 */
	void showMessage(String title,String content){
		progressDialog.dismiss();
		messageDialog=dialogFactory.createConfirmDialog(2, true, title, content, dismissListener);	
		messageDialog.show();
	}
	
	/**
	 * Runs from the submit button's listener. A non-null, non-empty validator result is error
	 * text; only a null or empty result lets the request go out.
	 */
	final void submitRegister() {
		showProgressDialog();
		String error=InputValidator.validateCardInfo(this);
		if (error!=null&&!"".equals(error)) {
			showMessage("提示",error);
		}
	else{
		String name=nameInput.getText().toString();
		// Kept in a field because handleEventResponse needs the submitted card number when the
		// asynchronous reply arrives.
		cardNum=cardNumberInput.getText().toString();
		String idCard=idCardInput.getText().toString();
		String validDate=validDateInput.getText().toString();
		CardRegistration request = new CardRegistration(
			name, cardNum, idCard, validDate, eventType, selectedCode);
		// The progress dialog stays up until the callback dismisses it.
		request.sendAsync(context, callback);
	}
	}
	
	private void showProgressDialog() {
		// Reuses a dialog that is already showing, so repeated taps don't stack progress dialogs.
		if (progressDialog==null||!progressDialog.isShowing()) {
			progressDialog=dialogFactory.createSimpleDialog(4, true, null);
			progressDialog.show();
		}
	}
	
	//注册 登录等不同事件对象的区分
	public void handleEventResponse(ActionResponse response){
		// The head's transaction code picks the next screen; "Register" or any code other than the
		// three tested leaves the user on this form.
		String actionName=response.getHead().getTransCode();
		MessageUtil.logTagged("ff", "event_resp-->"+actionName);
		if("SetPassword".equals(actionName)){
			PasswordSettingFragment passwordSettingFragment=new PasswordSettingFragment(context);
			Bundle bundle=new Bundle();
			// Stored under "carNum", the key PasswordSettingFragment reads.
			bundle.putString("carNum", cardNum);
			// A reply whose action is "UpdatePassword" switches the flow to "Rpwd" before the
			// event is passed on, so the next screen takes its non-registration title.
			if("UpdatePassword".equals(response.getAction())){
				eventType="Rpwd";
				MessageUtil.logTagged("ff", "我进来了"+eventType);
			}
			bundle.putString("reqEvent", eventType);
			passwordSettingFragment.setArguments(bundle);
			((RegisterActivity)context).showFragment(passwordSettingFragment, true, 1);
		}
		else if("Login".equals(actionName)){
			Intent intent=new Intent(context,LoginActivity.class);
			// Starts the login screen and finishes the host, which must be a BaseActivity.
			context.startActivity(intent);
			((BaseActivity)context).finish();	
		}
		else if("Register".equals(actionName)){
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_register2, null);
		submitButton=(Button)rootView.findViewById(R.id.register_submit_button);	
		nameInput=(EditText)rootView.findViewById(R.id.register_name_input);
		cardNumberInput=(EditText)rootView.findViewById(R.id.cardnumber_input);
		validDateInput=(EditText)rootView.findViewById(R.id.password_input);
		idCardInput=(EditText)rootView.findViewById(R.id.confirm_input);
		
		codeSpinner=(Spinner)rootView.findViewById(R.id.code_spinner);
		submitButton.setOnClickListener(submitListener);
		// 获取参数
		Bundle args = getArguments();
		// Arguments must be set with an "event" string before the view is created, because args is
		// used without a null check.
		eventType=args.getString("event");
		MessageUtil.logTagged("ff", "event"+eventType);
		IdMapListResponse idMapListResponse=(IdMapListResponse)args.getSerializable("resp");
		// Without a "resp" list the spinner gets no adapter or listener, and nothing in this class
		// sets selectedCode.
		if (idMapListResponse!=null) {
			codeItems=idMapListResponse.getIdList();
			// Each spinner row shows the "Des" entry of its map.
			SimpleAdapter adapter=AppUtils.createRawMapAdapter(context, codeItems, new String[]{"Des"});
			codeSpinner.setAdapter(adapter);
			codeSpinner.setOnItemSelectedListener(spinnerListener);
		}
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fills context only when neither constructor did, so a context passed to the one-argument
		// constructor is kept.
		if (this.context==null) {
			this.context=activity;
			dialogFactory=new DialogFactory(context);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity) context).showLeftIcon(12);
		((BaseActivity) context).showActionButton(21);
		// Only the "SetPassword" and "Rpwd" events set a status title.
		if ("SetPassword".equals(eventType)) {
			((BaseActivity) context).showStatusMessage(
					31, "注册");
			// Prefills the card number from the host's carNum and copies it into cardNum, so the
			// field and cardNum agree from the start.
			if(!"".equals(((RegisterActivity)context).carNum)){
				cardNumberInput.setText(((RegisterActivity)context).carNum);
				cardNumberInput.setClickable(false);
				this.cardNum=cardNumberInput.getText().toString();
			}
		}else if("Rpwd".equals(eventType)) {
			((BaseActivity) context).showStatusMessage(
					31, "忘记密码");
		}
	
	
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
}
