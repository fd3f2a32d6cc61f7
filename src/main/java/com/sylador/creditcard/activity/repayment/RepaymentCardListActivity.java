/*
 * Cards come from the response in the launch bundle and go straight into a CardListAdapter2 list.
 * The search button and list taps are handled by RepaymentCardListQueryClickHandler and
 * RepaymentCardListItemSelectedListener, which are built with this activity and have access to
 * queryCards, searchEdit and the search fields. queryCards shows the loader and sends a
 * RepaymentCardInfoRequest; its callback gets the same four search values. Errors reach the user
 * through openResultDialog, which closes the loader and shows a dialog that cancelListener
 * dismisses.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.CardListAdapter2;
import com.sylador.creditcard.request.RepaymentCardInfoRequest;
import com.sylador.creditcard.response.RepaymentCardListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.List;
import java.util.Map;

/**
 * Lists cards from a RepaymentCardListResponse and lets the user search or pick one.
 */
public class RepaymentCardListActivity extends BaseActivity {
	Dialog loadingDialog;
	Dialog resultDialog;
	private DialogFactory dialogFactory;
	List<Map> cardList;
	private ListView cardListView;
	private Button queryButton;
	EditText searchEdit;
	private Bundle dataBundle;

	/**
	 * The bundle is wrapped under "data", the key initViews reads. It must hold a RepaymentCardListResponse
	 * under "resp".
	 */
	public static void start(Context context, Bundle bundle) {  
        Intent intent = new Intent(context, RepaymentCardListActivity.class);  
        intent.putExtra("data", bundle);  
        context.startActivity(intent);  
    } 
	
	/**
	 * Package-private and initialized to empty strings rather than null, so same-package helpers
	 * reading them before any assignment get "".
	 */
	String custNumber = "";
	String acctNumber = "";
	String cardNumber = "";
	String cardOrg = "";

	/**
	 * Static bridge that lets same-package callbacks reach the private showResultDialog.
	 */
	static void openResultDialog(RepaymentCardListActivity activity, String title, String massage) {
		activity.showResultDialog(title, massage);
	}

	private void showResultDialog(String title, String massage) {
		// Dismisses loadingDialog, so showLoading must have run first.
		loadingDialog.dismiss();
		resultDialog = dialogFactory.createConfirmDialog(
				2, true, title, massage,
				cancelListener);
		resultDialog.show();
	}

	private SingleClickListener queryListener = new RepaymentCardListQueryClickHandler(this);

	final void queryCards(String custNbr, String acctNbr, String cardNbr,
			String cardOrg) {
		showLoading();
		RepaymentCardInfoRequest request = new RepaymentCardInfoRequest(
				custNbr, acctNbr, cardNbr, cardOrg);
		// The callback gets the four search values as well as the activity.
		request.sendAsync(this, new RepaymentCardListCallback(this, custNbr, acctNbr, cardNbr,
				cardOrg));

	}

	private void initViews() {
		dataBundle = getIntent().getBundleExtra("data");
		// Throws if the "data" bundle is missing or holds no RepaymentCardListResponse under
		// "resp", so the activity should be launched through start.
		cardList = ((RepaymentCardListResponse) dataBundle.get("resp")).getMapList();
	}

	private void setupViews() {
		searchEdit = (EditText) findViewById(R.id.auto_repay_list_search_edit);
		queryButton = (Button) findViewById(R.id.auto_repay_list_search_btn);
		queryButton.setOnClickListener(queryListener );
		cardListView = (ListView) findViewById(R.id.auto_repay_list_cards);
		CardListAdapter2 adapter = new CardListAdapter2(cardList, this);
		cardListView.setAdapter(adapter);
		cardListView.setOnItemClickListener(itemClickListener);
	}

	private SingleItemClickListener itemClickListener = new RepaymentCardListItemSelectedListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.ac_auto_repay_list);
		// initTitle creates dialogFactory, which showLoading and showResultDialog need. initViews
		// fills cardList before setupViews hands it to the adapter.
		initTitle();
		initViews();
		setupViews();
	}

	private void initTitle() {
		dialogFactory = new DialogFactory(this);
		showLeftIcon(12);
		showStatusMessage(31, "快速还款");
		showActionButton(21);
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

	private OnClickListener cancelListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			resultDialog.dismiss();
		}
	};

	private void showLoading() {
		// Creates a new loading dialog only when none is showing, so repeated queries don't stack
		// dialogs.
		if (loadingDialog == null || loadingDialog.isShowing() == false) {
			loadingDialog = dialogFactory.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}
}
