/*
 * Shows a three-tab card screen whose content area is swapped between fragments. onCreate must
 * call initTabs first, because it builds the dialog factory and finds the tab views that later
 * steps colour. initViews then reads the intent bundle, and initFragment attaches that bundle to
 * the first fragment as its arguments. Tab clicks send asynchronous queries behind one shared
 * loading dialog: card info for the first tab, a customer-card query for the others. Their
 * callbacks are separate classes built with this activity. showMessageDialog swaps the loading
 * dialog for a confirm dialog.
 */
package com.sylador.creditcard.activity.financial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.billing.AccountServiceFragment;
import com.sylador.creditcard.billing.CardBillInfoFragment;
import com.sylador.creditcard.billing.CardListFragment;
import com.sylador.creditcard.request.CardSummaryQuery;
import com.sylador.creditcard.request.CustomerCardQuery;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;

public class AboutCardMsgActivity extends BaseActivity implements View.OnClickListener {
	Dialog loadingDialog;
	Dialog messageDialog;

	int currentTab;
	private Bundle requestData;
	private DialogFactory dialogFactory;
	private Fragment currentFragment = null;
	CardSummaryQuery cardInfo;
	TextView tabFirst;
	TextView tabSecond;
	TextView tabThird;

	/**
	 * The caller's bundle travels under "data", and initViews reads it back from that key. It must
	 * hold a serializable CardSummaryQuery under "reqCardInfo".
	 */
	public static void start(Context cxt, Bundle data) {
		Intent intent = new Intent(cxt, AboutCardMsgActivity.class);
		intent.putExtra("data", data);
		cxt.startActivity(intent);
	}

	/**
	 * Expects showLoading to have run earlier, since loadingDialog is dismissed here without a
	 * null check.
	 */
	void showMessageDialog(String title, String msg) {
		loadingDialog.dismiss();
		messageDialog =
				dialogFactory.createConfirmDialog(2, true, title, msg, dialogListener);
		messageDialog.show();
	}

	private View.OnClickListener dialogListener = new DismissClickListener(this);

	void showFragment(Fragment fragment) {
		currentFragment = fragment;
		// replace the content of the fragment container and commit
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
	}

	/**
	 * Index 0, and any index other than 1 or 2, gives a CardListFragment. For example, idx 5 falls
	 * to default and yields the card list. Indexes 1 and 2 also turn their own tab's text black
	 * before building the bill or account fragment.
	 */
	final Fragment createFragment(int idx) {
		Fragment result;
		switch (idx) {
			case 0:
				result = new CardListFragment(this);
				break;
			case 1:
				tabSecond.setTextColor(getResources().getColor(android.R.color.black));
				result = new CardBillInfoFragment(this);
				break;
			case 2:
				tabThird.setTextColor(getResources().getColor(android.R.color.black));
				result = new AccountServiceFragment(this);
				break;
			default:
				result = new CardListFragment(this);
		}
		return result;
	}

	private void initViews() {
		// The "data" extra is required; without it the next line dereferences null.
		requestData = getIntent().getBundleExtra("data");
		cardInfo = (CardSummaryQuery) requestData.getSerializable("reqCardInfo");
		// Writes the query's common params into the same bundle under "cardKind", so any fragment
		// later given requestData as arguments can read it.
		requestData.putString("cardKind", cardInfo.buildCommonParams());
	}

	private void initFragment() {
		// On first creation no fragment exists yet, so the first tab is highlighted and the card
		// list is chosen; an existing fragment is reused.
		if (currentFragment == null) {
			currentTab = 0;
			tabFirst.setTextColor(getResources().getColor(R.color.head_text_bg));
			currentFragment = new CardListFragment(this);
		}
		// Arguments are attached before the fragment is shown, so the fragment sees the bundle
		// from its first callback.
		currentFragment.setArguments(requestData);
		showFragment(currentFragment);
	}

	/**
	 * Also creates dialogFactory, which showLoading and showMessageDialog need, so no query may be
	 * sent before this runs.
	 */
	private void initTabs() {
		dialogFactory = new DialogFactory(this);
		tabFirst = (TextView) findViewById(R.id.TabFirst);
		tabSecond = (TextView) findViewById(R.id.TabSecond);
		tabThird = (TextView) findViewById(R.id.TabThird);
		tabFirst.setTextColor(getResources().getColor(R.color.head_text_bg));
		tabFirst.setBackgroundResource(R.drawable.publish_tab_del_second);
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);

	}

	public void loadBill(int idx) {
		// lastError is set from this key before sending; the callback is given idx for the
		// requested tab.
		String key = "QryBSbyCUSTCARD.txt";
		lastError = AppUtils.emptyStringFor(key, this);
		showLoading();
		CustomerCardQuery xQuery = new CustomerCardQuery();
		xQuery.sendAsync(this, new AboutCardTabCallback(this, idx));
	}

	private void showLoading() {
		// A loading dialog that is still showing is reused, so repeated taps do not stack dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	private void requestCardInfo() {
		showLoading();
		try {
			cardInfo.sendAsync(this, new AboutCardDefaultTabCallback(this));
		} catch (Exception ex) {

		}
	}

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		// With CLEAR_TOP, an existing HomeAcitvity in the task is brought forward and the
		// activities above it, including this one, are finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// A tab sends its query only when it differs from currentTab. The first tab re-requests
		// card info; tabs 1 and 2 go through loadBill with their index.
		switch (v.getId()) {
			case R.id.TabFirst:
				if (currentTab != 0) {
					requestCardInfo();
				}

				break;
			case R.id.TabSecond:
				if (1 != currentTab) {
					loadBill(1);
				}
				break;
			case R.id.TabThird:
				if (2 != currentTab) {
					loadBill(2);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		inflateContent(R.layout.about_card_msg_activity);
		initTabs();
		initViews();
		initFragment();
	}
}
