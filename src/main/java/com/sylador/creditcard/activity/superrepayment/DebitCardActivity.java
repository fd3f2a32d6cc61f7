/*
 * Lets the user pick a debit bank, a debit card and an amount for a super repayment. It submits
 * them together with payee values taken from the incoming DebitBankResponse. onCreate runs in a
 * fixed order: title bar and dialog factory, then intent data, then views, then adapters, because
 * the adapters need both the lists and the views. Taps go to helper listener classes that each
 * hold this activity and use its package-visible fields. A submit shows a loading dialog and sends
 * an asynchronous request whose callback also receives the activity.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.CardSwitchAdapter;
import com.sylador.creditcard.request.CheckCreditAndDebitCardInfoRequest;
import com.sylador.creditcard.response.DebitBankResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.List;
import java.util.Map;

/** 借记卡列表页 */
public class DebitCardActivity extends BaseActivity {
	
	String extraInfo;
	
	private String payeeAccount, payeeName, payeeBankCode, payeeBankName;
	String bankName;
	
	Dialog loadingDialog;
	private DialogFactory dialogHelper;
	Dialog messageDialog;
	Dialog confirmDialog;
	
	Spinner bankSpinner; // 银行Spinner
	EditText inputField; // 金额输入框
	private CheckBox agreementCheckBox; // 同意协议
	private Button submitButton; // 提交按钮
	
	private ListView cardListView; // 卡List
	
    /**
     * These are raw maps from the response: bankList feeds the bank spinner and cardList feeds the
     * card list view.
     */
    List<Map> cardList;
    List<Map> bankList;
    
	/**
	 * requestPayment reads these when it builds the request, so they must hold the current choice
	 * at the moment of submitting.
	 */
	String selectedCardNo;
	String selectedBankCode;
	int selectedIndex = 0;
	
	private SingleItemClickListener cardItemClickListener = new DebitCardItemClickListener(this);
    private SingleClickListener submitClickListener = new DebitCardNoClickListener(this);
    private View.OnClickListener dialogClickListener = new DebitCardDismissListener(this);
    private View.OnClickListener confirmClickListener = new DebitCardConfirmClickListener(this);


    void showMessageDialog(String title, String questText) {
    	// The loading dialog is closed first so that the message is the only dialog on screen. The
    	// null check also allows a message before any request has been made.
    	if (loadingDialog!=null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
        messageDialog = dialogHelper.createConfirmDialog(2, true, title, questText,
                dialogClickListener);
        messageDialog.show();
    }

	/** 获取界面参数数据   */
	@SuppressWarnings("unchecked")
	private void initViews() {
		// The activity must be started with a DebitBankResponse under "resp"; otherwise the calls
		// that follow fail.
		DebitBankResponse response = (DebitBankResponse) getIntent().getSerializableExtra("resp");

        cardList = response.getDebitCardList();
        bankList = response.getDebitBankList();
        payeeAccount = response.getCreditBankId();
        payeeName = response.getCreditBankName();
        payeeBankCode = response.getCreditCard();
        payeeBankName = response.getRememberCreditCard();

	}

	/** 初始化各种Adapter，绑定 */
	private void initAdapters() {

        // Each spinner row shows the "BankName" entry of one bank map.
        SimpleAdapter bankAdapter = AppUtils.createRawMapAdapter(this, bankList,
                new String[]{"BankName"});
        bankSpinner.setAdapter(bankAdapter); // 绑定银行列表
        bankSpinner.setOnItemSelectedListener(new DebitCardBankSpinnerListener(this)); // 设置银行Spinner条目点击监听器

		CardSwitchAdapter adapter = new CardSwitchAdapter(cardList, this,0);
		cardListView.setAdapter(adapter);
		cardListView.setOnItemClickListener(cardItemClickListener); // 设置卡点击监听器

        submitButton.setOnClickListener(submitClickListener);

	}

	/** 还款请求 */
	final void requestPayment() {
		showLoading();
        // The values are sent in this order: the four payee strings from the response, the chosen
        // card and bank, the trimmed amount (" 100 " becomes "100"), and "1" if the agreement box
        // is ticked or "0" if it is not.
        new CheckCreditAndDebitCardInfoRequest(payeeAccount, payeeName, payeeBankCode, payeeBankName,
                selectedCardNo,selectedBankCode,
                inputField.getText().toString().trim(),
                agreementCheckBox.isChecked()?"1":"0").sendAsync(this,
                new DebitCardQueryCallback(this));
	}

    // 查询控件：获取控件
    private void findViews() {

        bankSpinner = (Spinner) findViewById(R.id.srA0);
        inputField = (EditText) findViewById(R.id.srA1);
        agreementCheckBox = (CheckBox) findViewById(R.id.srA3);
        submitButton = (Button) findViewById(R.id.srA4);
        cardListView = (ListView) findViewById(R.id.srTB);
    }

    private void initTitleBar() {
        // Created here because showLoading and showMessageDialog both need it; initTitleBar runs
        // first in onCreate.
        dialogHelper = new DialogFactory(this);
        showStatusMessage(31,"超级还款");
        showLeftIcon(12);
        showActionButton(21);
    }

    //-------------------------------------------------------------------------------------
    
    private void showLoading() {
		// A dialog is built only when none is visible, so a second submit while loading does not
		// open another one.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogHelper.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

    @Override
    public void onLeftIconClick() {
        super.onLeftIconClick();
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //----------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.activity_debit_card);

        initTitleBar();
        initViews();
        findViews();
        initAdapters();
	}

}
