/*
 * Collects a name and an ID number, validates them, and sends a progress-check request that leads
 * into the SMS verification step. The fragment owns the progress and message dialogs. Its
 * package-private helper classes reach back into its fields: IdCardButtonListener calls submit,
 * IdCardCallback reads request, context and progressDialog, and IdCardDismissListener closes
 * messageDialog. The context and DialogFactory come from the constructor argument or, when none
 * was given, from onAttach. Both must be set before submit runs.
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
import android.widget.Spinner;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.CheckProgressMessageRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.SingleClickListener;
import com.jaldano.pwdkeyboard.IDEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdCardFragment extends Fragment {
	  public EditText nameInput;
	 

	private View rootView;
	  private Spinner typeSpinner;
	  
	  private List<Map> typeList;
	  private Button submitButton;
	  public IDEditText idInput;
	  /**
	   * Kept after sending so IdCardCallback can hand it on to the SMS step.
	   */
	  CheckProgressMessageRequest request;
	  Context context;
	  private DialogFactory dialogFactory;
	  Dialog progressDialog, messageDialog;
	  
	  public IdCardFragment()
	  {
	    if (this.context == null) {
	      this.context = this.getActivity();
	    }
	    this.dialogFactory = new DialogFactory(this.context);
	  }
	  
	  /**
	   * Sets the context and dialog factory up front, so onAttach leaves them as they are.
	   */
	  public IdCardFragment(Context context)
	  {
	    this.context = context;
	    this.dialogFactory = new DialogFactory(context);
	  }
	  
	  /**
	   * These initializers run before either constructor body and pass this while context is still
	   * unset. The helpers read owner fields only when they fire.
	   */
	  private SingleClickListener submitListener = new IdCardButtonListener(this);
	  private ResponseCallback callback = new IdCardCallback(this);
	  private OnClickListener dismissListener = new IdCardDismissListener(this);

	  
	  private void initViews(View rootView){
		  nameInput=(EditText) rootView.findViewById(R.id.name_input);
		  idInput=(IDEditText) rootView.findViewById(R.id.id_input);
		  idInput.setIDEditText(idInput);
		  typeSpinner=(Spinner) rootView.findViewById(R.id.type_spinner);
		  submitButton=(Button)rootView.findViewById(R.id.id_card_submit_button);
		  submitButton.setOnClickListener(submitListener);
	  }
	  
	  /**
	   * Replaces the progress dialog with a confirm dialog that dismissListener closes.
	   * progressDialog must already exist, which submit ensures by showing it first.
	   */
	  void showMessage(String title, String content)
	  {
	    this.progressDialog.dismiss();
	    this.messageDialog = this.dialogFactory.createConfirmDialog(2, true, title, content, this.dismissListener);
	    this.messageDialog.show();
	  }
	  
	  /**
	   * Only one ID type is offered. submit does not read the spinner and always sends method "1".
	   */
	  private void initSpinner() {
		  typeList=new ArrayList<Map>();
		  Map map=new HashMap();
		  map.put("cardType", "身份证");
		  typeList.add(map);
		  typeSpinner.setAdapter(AppUtils.createSimpleAdapter(context, typeList, new String[]{"cardType"}));
	  }

	final void submit(){
		// Shown before validation so that showMessage has a dialog to dismiss on the error path
		// too.
		showProgressDialog();
		String errorMessage=InputValidator.validateIdentity(this);
		// A null or empty message from the validator means the input passed.
		if (errorMessage!=null&&!"".equals(errorMessage)) {
			showMessage("提示", errorMessage);
		}else {
		String mName=nameInput.getText().toString();
		// Upper-casing means a typed "ab12x" is sent as "AB12X".
		String mIdNo=idInput.getText().toString().toUpperCase();
		//1:身份证(目前只支持身份证)
		String sMethodId="1";
		request=new CheckProgressMessageRequest(mName, mIdNo, sMethodId);
		request.sendAsync(context, callback);
		}
	}
	  
	  private void showProgressDialog()
	  {
	    // Reuses a dialog that is already showing, so a second submit does not stack another one.
	    if ((this.progressDialog == null) || (!this.progressDialog.isShowing()))
	    {
	      this.progressDialog = this.dialogFactory.createSimpleDialog(4, true, null);
	      this.progressDialog.show();
	    }
	  }
	  
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	  {
		rootView=inflater.inflate(R.layout.fragment_id_card, null);
		initViews(rootView);
		initSpinner();
	    return rootView;
	  }
	  
	  /**
	   * Fills in the context and factory only when the no-argument constructor left them unset,
	   * and keeps any context supplied earlier.
	   */
	  public void onAttach(Activity activity)
	  {
	    super.onAttach(activity);
	    if (this.context == null) {
	      this.context = activity;
	      this.dialogFactory = new DialogFactory(activity);
	    }
	  }
	  
	  public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	  }
	  
	  /**
	   * The casts below require the host activity to be a BaseActivity.
	   */
	  public void onActivityCreated(Bundle savedInstanceState)
	  {
	    super.onActivityCreated(savedInstanceState);
	    ((BaseActivity)this.context).showLeftIcon(12);
	    ((BaseActivity)this.context).showActionButton(21);
	    ((BaseActivity)this.context).showStatusMessage(31, "进度查询");
	  }
	  
	  public void onDestroy()
	  {
	    super.onDestroy();
	  }
}
