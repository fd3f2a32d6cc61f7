/*
 * Shows a read-only transaction list for either a settled or an unsettled bill. The bundle's
 * "billType" picks the branch. Value 0 casts "resp" to CardMsgResponse and binds it with
 * BillTransactionAdapter. Any other value casts "resp" to CardOrgListResponse and binds it with
 * PostingAdapter. initViews must run before either bind method, because both write into the views
 * it finds.
 */
package com.sylador.creditcard.activity.financial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.PostingAdapter;
import com.sylador.creditcard.adapter.BillTransactionAdapter;
import com.sylador.creditcard.response.CardMsgResponse;
import com.sylador.creditcard.response.CardOrgListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

public class GoneBillDetailActivity extends BaseActivity {
	private TextView amountView;
	private TextView cardNoView;
	private TextView dueDateView;
	private TextView usdView;
	private ListView listView;
	private View emptyView;
	private View loadingView;

	private int billType;

	private CardMsgResponse settledBill;
	private CardOrgListResponse unsettledBill;

	private List<Map> bills;

	/**
	 * The bundle under "data" must contain "billType" and a "resp" object whose type matches that
	 * billType.
	 */
	public static void start(Context cxt, Bundle data) {
		Intent intent = new Intent(cxt, GoneBillDetailActivity.class);
		intent.putExtra("data", data);
		cxt.startActivity(intent);
	}

	private void initViews() {
		amountView = (TextView) findViewById(R.id.Amount);
		cardNoView = (TextView) findViewById(R.id.CardNo);
		dueDateView = (TextView) findViewById(R.id.DueDate);
		usdView = (TextView) findViewById(R.id.CurrencyType);
		listView = (ListView) findViewById(R.id.ListView);
		emptyView = findViewById(R.id.EmptyMessage);
		loadingView = findViewById(R.id.Loading);
	}

	/**
	 * The view names do not match what they show. amountView gets the masked card number,
	 * cardNoView the currency name for the org, dueDateView the statement date, and usdView the
	 * item count. For example, 3 entries fill message_item_count with 3.
	 */
	private void bindSettledBill() {
		amountView.setText(AppUtils.maskCardNumber(settledBill.getCardNbr()));
		cardNoView.setText(AppUtils.getCurrencyName(settledBill.getOrg()));
		dueDateView.setText(settledBill.getStatementDate());
		bills = settledBill.getList();
		String fmt = getResources().getString(R.string.message_item_count);
		usdView.setText(String.format(fmt, bills.size()));
		BillTransactionAdapter adapter = new BillTransactionAdapter(bills, this);
		listView.setAdapter(adapter);
	}

	/**
	 * For an unsettled bill the empty and loading views are always hidden, and the org is shown
	 * raw rather than through getCurrencyName.
	 */
	private void bindUnsettledBill() {
		amountView.setText(AppUtils.maskCardNumber(unsettledBill.getCardNbr()));
		cardNoView.setText(unsettledBill.getOrg());
		emptyView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		bills = unsettledBill.getList();
		String fmt = getResources().getString(R.string.message_item_count);
		// With an empty list the count label is hidden instead of showing a zero count; the
		// adapter is still set with the empty list.
		if (bills.size() > 0) {
			usdView.setText(String.format(fmt, bills.size()));
		} else {
			usdView.setVisibility(View.GONE);
		}
		PostingAdapter adapter = new PostingAdapter(bills, this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		inflateContent(R.layout.gone_bill_detail_activity);

		Bundle data = getIntent().getBundleExtra("data");
		// The "data" extra must be present, or getInt is called on null.
		billType = data.getInt("billType");
		showLeftIcon(12);
		showActionButton(21);
		initViews();
		// Only 0 selects the settled view; every other billType, including a missing key read as 0
		// by getInt, follows the branches as written.
		if (billType == 0) {
			showStatusMessage(31, "已出账单明细");
			// If "resp" is not a CardMsgResponse, this cast throws ClassCastException.
			settledBill = (CardMsgResponse) data.get("resp");
			bindSettledBill();
		} else {
			showStatusMessage(31, "未出账单");
			unsettledBill = (CardOrgListResponse) data.get("resp");
			bindUnsettledBill();
		}
	}
}
