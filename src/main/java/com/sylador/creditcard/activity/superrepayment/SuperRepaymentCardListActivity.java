/*
 * Lets the user choose a credit bank, a credit card and an amount, and sends them as a super
 * repayment query. The bank and card lists come from the CreditListResponse stored under "resp".
 * onCreate first builds the title bar and dialog factory, then reads the lists, finds the views,
 * and binds the adapters and the listener objects that each hold this activity. Submitting shows a
 * loading dialog and sends SrDebitBanksQuery asynchronously with a CreditCardQueryCallback that
 * holds this activity.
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
import com.sylador.creditcard.request.SrDebitBanksQuery;
import com.sylador.creditcard.response.CreditListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.List;
import java.util.Map;

/** 信用卡列表页 */
public class SuperRepaymentCardListActivity extends BaseActivity {
	
	String extraInfo;

    /**
     * bankCode and bankName are filled by the listeners and sent unchanged by submitRepayment.
     */
    String cardNumber; // 信用卡卡号
	String bankCode; // 银行代码
	String bankName;
	
	Dialog loadingDialog;
	private DialogFactory dialogHelper;
	Dialog messageDialog;
	
	Spinner bankSpinner; // 银行Spinner
	EditText inputField; // 金额输入框
	private CheckBox agreementCheckBox; // 同意协议
	private Button submitButton; // 提交按钮
    private ListView cardListView; // 卡List
	
    List<Map> cardList;
    List<Map> bankList;
	int selectedIndex = 0;
	
	private SingleItemClickListener cardItemClickListener = new CreditCardItemClickListener(this);
    private SingleClickListener submitClickListener = new CreditCardNoClickListener(this);
    private View.OnClickListener dialogClickListener = new CreditCardDismissListener(this);

    void showMessageDialog(String title, String questText) {
    	// Only a visible loading dialog is dismissed, so a message can also be shown before any
    	// request has been made.
    	if (loadingDialog!=null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
        messageDialog = dialogHelper.createConfirmDialog(2, true, title, questText,
                dialogClickListener);
        messageDialog.show();
    }

	/** 获取界面参数数据   */
	private void initViews() {
		// Without a CreditListResponse under "resp" the next two calls throw, so callers must
		// supply one.
		CreditListResponse response = (CreditListResponse) getIntent().getSerializableExtra("resp");

        bankList = response.getCreditBankList();
        cardList = response.getCreditCardList();

	}

	/** 初始化各种Adapter，绑定 */
	private void initAdapters() {

        // Each row shows the "BankName" value of one bank map.
        SimpleAdapter bankAdapter = AppUtils.createRawMapAdapter(
                this, bankList, new String[]{"BankName"});
        bankSpinner.setAdapter(bankAdapter); // 绑定银行列表
        bankSpinner.setOnItemSelectedListener(new CreditCardBankSpinnerListener(this)); // 设置银行Spinner条目点击监听器

		// The card list uses the same CardSwitchAdapter as the debit card page, here filled with
		// the credit card maps.
		CardSwitchAdapter adapter = new CardSwitchAdapter(cardList, this,0);
		cardListView.setAdapter(adapter);
		cardListView.setOnItemClickListener(cardItemClickListener); // 设置卡点击监听器

        submitButton.setOnClickListener(submitClickListener);
	}

    // 查询控件：获取控件
    private void findViews() {

        bankSpinner = (Spinner) findViewById(R.id.sr2A1); // 银行
        inputField = (EditText) findViewById(R.id.srA2); // 输入框
        submitButton = (Button) findViewById(R.id.srA5);
        cardListView = (ListView) findViewById(R.id.sr2TB); // 卡信息列表
        agreementCheckBox = (CheckBox) findViewById(R.id.sr2A4);

    }

	/** 还款请求 */
	final void submitRepayment() {
		showLoading();
		// The request carries the stored bank code and name, the trimmed amount text (" 500 "
		// becomes "500"), and "1" or "0" for the agreement box.
		new SrDebitBanksQuery(
                bankCode, bankName, inputField.getText().toString().trim(),
				agreementCheckBox.isChecked()?"1":"0").sendAsync(this,
				new CreditCardQueryCallback(this));
	}

    private void initTitleBar() {
        // This must run before anything calls showLoading or showMessageDialog, because both use
        // dialogHelper.
        dialogHelper = new DialogFactory(this);
        showStatusMessage(31,"超级还款");
        showLeftIcon(12);
        showActionButton(21);
    }
    
    private void showLoading() {
		// A loading dialog that is already visible is reused instead of opening a second one on
		// repeated submits.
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
		this.inflateContent(R.layout.activity_super_repayment_card_list);

        // The order matters: initAdapters needs the lists from initViews and the views from
        // findViews.
        initTitleBar();
        initViews();
        findViews();
        initAdapters();
	}


}
