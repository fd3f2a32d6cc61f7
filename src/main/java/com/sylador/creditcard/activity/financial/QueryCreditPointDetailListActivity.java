/*
 * Shows a paged list of credit-point entries. The first page arrives in the intent as a
 * PointListResponse under "resp", with tag "10" and the start and end dates. A footer refresh on
 * the WaterfallLoadView goes to CreditPointLoadMoreListener. loadPoints sends a
 * CreditPointDetailQuery for pageIndex with CreditPointDetailCallback. onCreate calls
 * readIntentData before findViews and initViews, because initViews reads the tag, title and list
 * it fills.
 */
package com.sylador.creditcard.activity.financial;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.home.WaterfallLoadView;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.TransactionAdapter;
import com.sylador.creditcard.request.CreditPointDetailQuery;
import com.sylador.creditcard.response.PointListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;

import java.util.List;
import java.util.Map;

public class QueryCreditPointDetailListActivity extends BaseActivity {

	Dialog loadingDialog;
	Dialog messageDialog;
	private DialogFactory dialogFactory;
	WaterfallLoadView refreshView;
	private ListView listView;
	private TextView titleView;
	List<Map> points;
	/**
	 * Total page count, parsed from the response's getTotalPage; a non-numeric value throws
	 * NumberFormatException in readIntentData.
	 */
	int pageCount;
	/**
	 * Starts at 2 because page 1 is already delivered in the intent.
	 */
	int pageIndex = 2;
	TransactionAdapter pointsAdapter;
	private String startDate;
	private String endDate;
	private String cardTitle;
	private String tag;
	private TextView emptyView;
	private LinearLayout emptyLayout;

	/**
	 * Expects showLoading to have run earlier, since loadingDialog is dismissed without a null
	 * check.
	 */
	void showMessageDialog(String title, String msg) {
		loadingDialog.dismiss();
		messageDialog =
				dialogFactory.createConfirmDialog(2, true, title, msg, buttonListener);
		messageDialog.show();
	}

	private View.OnClickListener buttonListener = new CreditPointDetailDismissListener(this);

	private void initViews() {
		titleView.setText(cardTitle);
		// Tag "10" builds the adapter in mode "10". A count string of "0" shows the empty message
		// and hides the footer layout; any other count shows the footer. Tag "11" uses mode "11",
		// and any other tag leaves pointsAdapter null.
		if (tag.equals("10")) {
			pointsAdapter = new TransactionAdapter(this, points, "10");
			if (cardTitle.equals("0")) {
				emptyView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		} else if (tag.equals("11")) {
			pointsAdapter = new TransactionAdapter(this, points, "11");
		}
		listView.setAdapter(pointsAdapter);
		refreshView.setOnFooterRefreshListener(new CreditPointLoadMoreListener(this));
	}

	final void loadPoints() {
		// The blocking loading dialog appears only while no list exists yet; later pages load
		// without it.
		if (points == null) {
			showLoading();
		}
		// Sends the same start and end dates that came with the first page, with the current
		// pageIndex.
		CreditPointDetailQuery xQuery = new CreditPointDetailQuery(startDate, endDate, pageIndex);
		xQuery.sendAsync(this, new CreditPointDetailCallback(this));
	}

	private void findViews() {
		titleView = (TextView) findViewById(R.id.TitleNo);
		refreshView = (WaterfallLoadView) findViewById(R.id.footer_refresh);
		listView = (ListView) findViewById(R.id.PointListView);
		emptyView = (TextView) findViewById(R.id.PointEmptyMessage);
		emptyLayout = (LinearLayout) findViewById(R.id.footer_layout);
	}

	private void initUi() {
		dialogFactory = new DialogFactory(this);
		showLeftIcon(12);
		showActionButton(21);
		showStatusMessage(31, "积分详情");
	}

	private void readIntentData() {
		Intent intent = getIntent();
		PointListResponse response = null;
		tag = intent.getStringExtra("tag");
		// Only tag "10" reads a response. The lines after the branch dereference response, so the
		// intent must carry tag "10" along with "resp", "startData" and "endData".
		if (tag.equals("10")) {
			response = (PointListResponse) intent.getSerializableExtra("resp");
			startDate = intent.getStringExtra("startData");
			endDate = intent.getStringExtra("endData");
		} else if (tag.equals("11")) {
		}
		points = response.getCreditPointList();
		// The count string serves as the title text and, in initViews, as the empty-list signal
		// when it equals "0".
		cardTitle = response.getCount();
		pageCount = Integer.parseInt(response.getTotalPage());

	}

	private void showLoading() {
		// A loading dialog that is still showing is reused, so overlapping loads do not stack
		// dialogs.
		if (null == loadingDialog || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		// Runs the base class handling, then falls back to normal back navigation.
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

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		inflateContent(R.layout.query_point_detail_list);
		initUi();
		readIntentData();
		findViews();
		initViews();

	}
}
