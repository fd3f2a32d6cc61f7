/*
 * Shows a two-tab finance screen holding either a card summary fragment or an account info
 * fragment. The starting tab comes from the "finType" int in the intent bundle. onCreate runs
 * initTabs first, to create the dialog factory and tab views. initViews then reads the bundle, and
 * initFragment styles the tabs and shows the matching fragment. Clicking the tab that financeType
 * does not select sends an asynchronous query behind a loading dialog: a card-by-customer query
 * for the left tab, a points-by-customer query for the right. The results go to separate callback
 * classes built with this activity.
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
import com.sylador.creditcard.billing.AccountInfoFragment;
import com.sylador.creditcard.billing.CardSummaryFragment;
import com.sylador.creditcard.request.CardByCustomerQuery;
import com.sylador.creditcard.request.PointByCustomerQuery;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;

public class FinancilaServiceActivity extends BaseActivity implements View.OnClickListener {

	Dialog loadingDialog;
	Dialog messageDialog;
	public int financeType;
	private BaseResponse response;
	private DialogFactory dialogFactory;
	private Bundle requestData;
	private Fragment currentFragment = null;
	TextView tabLeft;
	TextView tabRight;

	/**
	 * The bundle is stored under "data"; it may carry a serializable BaseResponse under "resp" and
	 * an int under "finType".
	 */
	public static void start(Context cxt, Bundle data) {
		Intent intent = new Intent(cxt, FinancilaServiceActivity.class);
		intent.putExtra("data", data);
		cxt.startActivity(intent);
	}

	/**
	 * Expects showLoading to have run earlier, since loadingDialog is dismissed without a null
	 * check.
	 */
	void showMessageDialog(String title, String msg) {
		loadingDialog.dismiss();
		messageDialog =
				dialogFactory.createConfirmDialog(2, true, title, msg, dialogListener);
		messageDialog.show();
	}

	private View.OnClickListener dialogListener = new FinancialServiceDismissListener(this);

	final void showFragment(Fragment fragment) {
		currentFragment = fragment;
		// replace the content of the fragment container and commit
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
	}

	private void initViews() {
		requestData = getIntent().getBundleExtra("data");
		// Without a bundle, financeType keeps its default 0 and response stays null, so the card
		// summary tab is chosen.
		if (requestData != null) {
			response = (BaseResponse) requestData.getSerializable("resp");
			financeType = requestData.getInt("finType");
		}
	}

	private void initFragment() {
		if (currentFragment == null) {
			// Only values 0 and 1 assign a fragment. Value 0 highlights the left tab with white
			// text and a selected background; value 1 does the same for the right tab. For any
			// other value currentFragment is still null when setArguments runs.
			switch (financeType) {
				case 0:
					tabLeft.setTextColor(getResources().getColor(android.R.color.white));
					tabLeft.setBackgroundResource(R.drawable.publish_tab_del_second);
					tabRight.setBackgroundResource(R.drawable.publish_tab_shut_second);
					currentFragment = new CardSummaryFragment(this);
					break;

				case 1:
					tabRight.setTextColor(getResources().getColor(android.R.color.white));
					tabLeft.setBackgroundResource(R.drawable.publish_tab_shut_first);
					tabRight.setBackgroundResource(R.drawable.publish_tab_del_third);
					currentFragment = new AccountInfoFragment(this);
					break;
			}
			// Arguments are set only on a newly built fragment; a fragment that already exists is
			// shown as it is.
			currentFragment.setArguments(requestData);
		}
		showFragment(currentFragment);
	}

	private void initTabs() {
		dialogFactory = new DialogFactory(this);
		tabLeft = (TextView) findViewById(R.id.TabLeft);
		tabRight = (TextView) findViewById(R.id.TabRight);
		tabLeft.setOnClickListener(this);
		tabRight.setOnClickListener(this);
	}

	/**
	 * Greys both tab labels; tab backgrounds are left unchanged.
	 */
	final void updateTabColors() {
		tabLeft.setTextColor(getResources().getColor(android.R.color.darker_gray));
		tabRight.setTextColor(getResources().getColor(android.R.color.darker_gray));
	}

	private void showLoading() {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	private void queryPoints() {
		String key = "QryPOINTbyCUST.txt";
		// lastError is set from this key before the points query is sent.
		lastError = AppUtils.emptyStringFor(key, this);
		showLoading();
		PointByCustomerQuery xQuery = new PointByCustomerQuery();
		xQuery.sendAsync(this, new FinancialServiceTabCallback(this));
	}

	private void queryFinance() {
		showLoading();
		new CardByCustomerQuery().sendAsync(this, new FinancialServiceCardCallback(this));
	}

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		// Runs the base class handling first, then brings an existing HomeAcitvity forward with
		// CLEAR_TOP.
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// A click on the tab that matches financeType is ignored. financeType itself is not
		// changed here, so the choice of tab still follows the value read at creation.
		switch (v.getId()) {
			case R.id.TabLeft:
				if (financeType != 0) {
					queryFinance();
				}
				break;
			case R.id.TabRight:
				if (financeType != 1) {
					queryPoints();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		inflateContent(R.layout.activity_financila_service);
		initTabs();
		initViews();
		initFragment();
	}
}
