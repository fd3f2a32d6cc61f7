/*
 * Shows a list of cards taken from a serialized response in the launching intent, and can send a
 * limit-info request built from an SMS code and token. onCreate sets up the dialog factory and
 * title bar, reads the list, finds the ListView, then binds an adapter and an item-click listener
 * to it. The loading and alert dialogs are kept in fields so showMessage can close the spinner
 * before it shows the alert.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.CardSwitchAdapter;
import com.sylador.creditcard.request.PaymentLimitInfoRequest;
import com.sylador.creditcard.response.SimpleListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.List;
import java.util.Map;

/**
 * Card list for the payment limit info request.
 */
public class PaymentLimitCardListActivity extends BaseActivity{
	private ListView cardList;
	private DialogFactory dialogFactory;
	Dialog loadingDialog;
	
	Dialog alertDialog;
	List<Map> cardInfos;
	
	private SingleItemClickListener itemClickListener = new CardItemClickListener(this);
	
	private View.OnClickListener buttonClickListener = new CardDialogDismissListener(this);
	
	/**
	 * Shows the spinner first so it is up while the request runs; the reply goes to a
	 * CardListCallback built on this activity.
	 */
	void requestCardList(String smsCode, String smsToken){
		showLoading();
		PaymentLimitInfoRequest request = new PaymentLimitInfoRequest(smsCode, smsToken);
		request.sendAsync(this, new CardListCallback(this));
	}
	
	
	
	final void showMessage(String title, String message){
		// Closes any loading dialog before the alert so the two are not stacked; each call
		// replaces alertDialog with a new dialog whose button uses the shared dismiss listener.
		if(loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
		alertDialog = dialogFactory.createConfirmDialog(
				2,
				true,
				title,
				message,
				this.buttonClickListener);
		alertDialog.show();
	}

	private void initViews(){
		CardSwitchAdapter adapter = new CardSwitchAdapter(cardInfos, this, 1);
		cardList.setAdapter(adapter);
		cardList.setOnItemClickListener(this.itemClickListener);
	}
	
	private void findViews(){
		cardList = (ListView)findViewById(R.id.switchCardListView);
	}
	
	private void readIntentData(){
		SimpleListResponse resp = (SimpleListResponse) this.getIntent().getSerializableExtra("resp");
		cardInfos = resp.getList();
	}
	
	private void initUi(){
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31,
				"\u4ea4\u6613\u9650\u989d\u8bbe\u7f6e");
		showLeftIcon(12);
		showActionButton(21);
	}
	
	private void showLoading(){
		// Returns early while a loading dialog is showing, so repeated requests reuse it instead
		// of stacking a second one.
		if(this.loadingDialog != null && loadingDialog.isShowing()) return;
		this.loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
		this.loadingDialog.show();
	}
	
	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		this.onBackPressed();
	}
	
	@Override
	public void onActionClick() {
		// home button
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.tradinglimitset_card_usage);
		initUi();
		readIntentData();
		findViews();
		// Must come after readIntentData and findViews, since the adapter wraps cardInfos and is
		// set on cardList.
		initViews();
	}
}
