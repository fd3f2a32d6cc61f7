/*
 * Lets the user pick a new bill delivery way and sends it for confirmation. start passes a Bundle
 * whose "resp" ContactInfoResponse supplies the customer values, the current way text, the bound
 * email, the modify flag and alert text, and the list of supported ways for the spinner. Choosing
 * a way shows or hides the email field and the agreement row, and sets whether the confirm button
 * is clickable. A confirm tap either shows the alert dialog or sends a ConfirmBillPostWayRequest.
 * A successful response is forwarded as "resp" to ModifySendBillInfoActivity, and a failure shows
 * its return message.
 */
package com.sylador.creditcard.activity.modifysendbillway;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.ConfirmBillPostWayRequest;
import com.sylador.creditcard.response.ContactInfoResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.EmailValidator;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class ModifySendBillWayActivity extends BaseActivity {
    private String customerId, accountId, currentSendWay, cardId;
    String boundEmail, changeTipMessage, changeAllowedFlag;
    String newEmail, selectedWayCode, selectedWayDes;
    /**
     * Each map is one supported way. The spinner shows its "Des" entry, and selecting it reads
     * both "Code" and "Des".
     */
    List<Map> wayOptions;
    private TextView currentWayText;
    private Spinner waySpinner;
    Button confirmButton;
    LinearLayout agreementLayout, emailInputLayout;
    EditText emailInput;
    CheckBox agreeCheckBox;
    private TextView agreementLink;
    private String agreementText = "我已阅读并接受《信用卡电子账单服务协议》";
    
    private DialogFactory dialogFactory;
    Dialog noticeDialog;
    Dialog loadingDialog;
    Dialog agreementDialog;    //对话框
    
    
    /**
     * When changeAllowedFlag is "N" in either case, no request is sent and only the alert text is
     * shown. Otherwise code "Y" submits at once with the bound email and an empty new email, code
     * "M" goes through the email checks below, and any other code does nothing.
     */
    private SingleClickListener submitClickAdapter = new SingleClickListener() {
        @Override
        public void onSingleClick(View view) {
        	if ("N".equalsIgnoreCase(changeAllowedFlag)) {
        		showConfirmDialog("提示", changeTipMessage);
        	} else if ("Y".equalsIgnoreCase(selectedWayCode)) {
        		submitWayChange(boundEmail, "");
			} else if ("M".equalsIgnoreCase(selectedWayCode)) {
				// A null or empty bound email means a new one must be typed, validated and agreed
				// to. A non-empty bound email only needs the box checked.
				if (null == boundEmail || "".equals(boundEmail)) {
					String emailString = emailInput.getText().toString().trim();// 消除空格
					if (EmailValidator.isValidEmail(emailString)) { // 验证邮箱格式
						// A valid email with the box unchecked sends nothing and shows no message.
						if (agreeCheckBox.isChecked()) {
							newEmail = emailInput.getText().toString().trim();
							submitWayChange(boundEmail, newEmail);
						}
					} else {
						MessageUtil.showToast(ModifySendBillWayActivity.this, "您输入的邮箱有误，请重新输入");
					}
				} else {
					if (agreeCheckBox.isChecked()) {
						submitWayChange(boundEmail, "");
					}
				}
			}
        }
    };
    
    /**
     * The second argument is the newly typed email, or empty when the bound email is kept. The
     * request also carries the selected way code and the values read in initViews, in the order
     * given here.
     */
    private void submitWayChange(String oldEmail, String oemail) {
    	showLoadingDialog();
    	ConfirmBillPostWayRequest request = new ConfirmBillPostWayRequest(customerId, accountId,
                selectedWayCode, oldEmail, oemail, cardId);
        request.sendAsync(ModifySendBillWayActivity.this, new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // loadingDialog was created by showLoadingDialog at the start of this method, so
                // it is non-null here.
                loadingDialog.dismiss();
                Intent intent = new Intent(ModifySendBillWayActivity.this, ModifySendBillInfoActivity.class);
                intent.putExtra("resp", response);
                startActivity(intent);
            }

            @Override
            public void onFailure(BaseResponse response) {
                showWayError("提示", response.getHead().getReturnMsg());
            }
        });
	}
    
    final void showConfirmDialog(String title, String msg){
        noticeDialog = dialogFactory.createConfirmDialog(2, true, title, msg, confirmDismissListener);
        noticeDialog.show();
    }
    
    final void showWayError(String title, String msg){
        loadingDialog.dismiss();
        // The error dialog is stored in agreementDialog, which warnDismissListener closes. Each
        // new error replaces the field, so the listener closes the latest dialog.
        agreementDialog = dialogFactory.createConfirmDialog(2, true, title, msg, warnDismissListener);
        agreementDialog.show();
    }
    
    private View.OnClickListener warnDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            agreementDialog.dismiss();
        }
    };
    
    private View.OnClickListener confirmDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            noticeDialog.dismiss();
        }
    };

    /**
     * Callers must put the ContactInfoResponse under "resp" in data. initViews reads it back, and
     * a missing Bundle or response throws NullPointerException.
     */
    public static void start(Context context, Bundle data) {
    	Intent intent = new Intent(context, ModifySendBillWayActivity.class);
    	intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_modify_send_bill_way);
        initTitleBar();
        // The order matters: initTitleBar creates dialogFactory, and findViews and initViews fill
        // in the views and values that initViews20 then reads.
        findViews();
        initViews();
        initViews20();
    }

    private void initViews() {
    	Bundle data = getIntent().getBundleExtra("data");
    	
        ContactInfoResponse response = (ContactInfoResponse) data.getSerializable("resp");
        customerId = response.getEcifNo();
        // Each value is taken from the getter as written. submitWayChange passes customerId,
        // accountId and cardId into the request in these positions.
        accountId = response.getPostWay();
        currentSendWay = response.getPostWayDes();
        cardId = response.getAddr();
        boundEmail = response.getEmail();
        changeAllowedFlag = response.getCanModify();
        changeTipMessage = response.getAlertMsg();
        wayOptions = response.getSupportPostWayList();
    }

	private void initViews20() {
		agreementLink.setText(buildLinkedText(agreementText));
		agreementLink.setMovementMethod(LinkMovementMethod.getInstance());
		// A null or empty description shows a fixed placeholder instead.
		if (null != currentSendWay && !"".equals(currentSendWay)) {
			currentWayText.setText(currentSendWay);
		}else {
			currentWayText.setText("当前未设置");
		}
		initSpinner();
		confirmButton.setOnClickListener(submitClickAdapter);
		// Checking the box enables the confirm button and unchecking it disables the button. The
		// box is visible only for the "M" way, and the spinner clears it whenever "M" is chosen.
		agreeCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_enabled));
							confirmButton.setClickable(true);
						} else {
							confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_disabled));
							confirmButton.setClickable(false);
						}
					}
				});
	}

    private void initSpinner() {

        // SimpleAdapter binds each map's "Des" value to the text1 view of the row layout.
        SimpleAdapter mAdapter = new SimpleAdapter(this, (List) wayOptions, R.layout.stylespinner,
                new String[]{"Des"}, new int[]{android.R.id.text1});
        mAdapter.setDropDownViewResource(R.layout.mysimpledropdown);
        waySpinner.setAdapter(mAdapter);
        waySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Map selectedItem = wayOptions.get(i);
                // A non-String "Code" or "Des" throws ClassCastException, and a missing one throws
                // NullPointerException on toString.
                selectedWayCode = ((String) selectedItem.get("Code")).toString();
                selectedWayDes = ((String) selectedItem.get("Des")).toString().trim();
                
                // For example, code "m" with an empty bound email shows the email field and the
                // agreement row, clears the box and disables the button. Code "Y" hides both rows
                // and enables the button.
                if ("M".equalsIgnoreCase(selectedWayCode) && (null == boundEmail || "".equals(boundEmail))) {
                	emailInputLayout.setVisibility(View.VISIBLE);
				} else {
					emailInputLayout.setVisibility(View.GONE);
				}
                if ("M".equalsIgnoreCase(selectedWayCode)) {
                	agreementLayout.setVisibility(View.VISIBLE);
					// If the box was checked, clearing it also fires the checked-change listener,
					// which sets the same disabled state.
					agreeCheckBox.setChecked(false);
					confirmButton.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.btn_disabled));
					confirmButton.setClickable(false);
				} else {
					agreementLayout.setVisibility(View.GONE);
					confirmButton.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.btn_enabled));
					confirmButton.setClickable(true);
				}
				MessageUtil.logTagged("tt", ""+selectedWayCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void findViews() {
        currentWayText = (TextView) findViewById(R.id.modifyWaywayCurrentTV);
        waySpinner = (Spinner) findViewById(R.id.modifyWaywaySPN);
        confirmButton = (Button) findViewById(R.id.modifyWayConfirmBTN);
        emailInput = (EditText)findViewById(R.id.modifyWayNewWayET);
        agreeCheckBox = (CheckBox)findViewById(R.id.modifyWayCB);
        emailInputLayout = (LinearLayout)findViewById(R.id.ModifyWaywaytype3);
        agreementLayout = (LinearLayout)findViewById(R.id.ModifyWaywayagr);
        agreementLink = (TextView)findViewById(R.id.modifyWaymailAgreementTV);
    }

    private void initTitleBar() {
        dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "修改账单寄送方式");
        showActionButton(21);
    }

    private void showLoadingDialog(){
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
    
	private SpannableString buildLinkedText(String baseText) {
		SpannableString baseSpanableString = new SpannableString(baseText);
		// Positions 7 to 20 run from the opening title bracket to the end of the 20-character
		// agreementText. If that text changes, the span has to move with it, or setSpan throws
		// IndexOutOfBoundsException. LinkMovementMethod, set in initViews20, is what routes taps
		// to the span.
		baseSpanableString.setSpan(new AgreementClickSpan(this), 7, 20,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return baseSpanableString;
	}
}
