/*
 * Shows one card's statement list: the masked card number as a title and a list backed by
 * CreditStatementAdapter, both from a CardKindResponse in the arguments under "resp". onCreateView
 * resolves the context and dialog factory if needed, then inflates, binds the views and loads the
 * data, in that order, so the views exist before loadData writes to them. onActivityCreated casts
 * the context to BaseActivity to set up the title bar.
 */
package com.sylador.creditcard.billing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.adapter.CreditStatementAdapter;
import com.sylador.creditcard.response.CardKindResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;

import java.util.List;
import java.util.Map;

public class CardListFragment extends Fragment {

	private Context context;
	private DialogFactory dialogHelper;
	Dialog loadingDialog;

	private TextView titleText;
	private ListView listView;

	/**
	 * onCreateView repeats this lookup and rebuilds the DialogFactory if the context is still null
	 * by then.
	 */
	public CardListFragment() {
		if (this.context == null) {
			this.context = getActivity();
		}
		this.dialogHelper = new DialogFactory(context);
	}

	public CardListFragment(Context context) {
		this.context = context;
		this.dialogHelper = new DialogFactory(context);
	}

	private CreditStatementAdapter adapter;

	/**
	 * Rows taken as-is from the response; each row is a raw Map that the adapter reads.
	 */
	private List<Map> cardList;

	private void bindViews(View rootView) {

		titleText = (TextView) rootView.findViewById(R.id.card_info);
		listView = (ListView) rootView.findViewById(R.id.credit_statement_list);
	}

	private void loadData() {
		Bundle bundle = getArguments();
		CardKindResponse response = null;
		if (bundle != null) {
			response = (CardKindResponse) (bundle.getSerializable("resp"));
			// The card number is shown masked through AppUtils.maskCardNumber, not in full.
			titleText.setText(AppUtils.maskCardNumber(response.getCardNbr()));
			cardList = response.getList();
		}

		// The adapter receives the card kind, the row list and the context, and the list view
		// shows its rows.
		adapter = new CreditStatementAdapter(response.getCardKind(), cardList,
				context);
		listView.setAdapter(adapter);
	}

	private OnClickListener dismissListener = new CardListDismissListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A context given to the constructor is kept; otherwise the attached activity is used and
		// a DialogFactory is built for it.
		if (this.context == null) {
			this.context = getActivity();
			this.dialogHelper = new DialogFactory(context);
		}
		View rootView = inflater.inflate(R.layout.credit_statement_list, null);
		bindViews(rootView);
		loadData();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity) (this.context)).showLeftIcon(12);
		((BaseActivity) this.context).showActionButton(21);
		((BaseActivity) this.context).showStatusMessage(
				31, "账户服务");
	}
}
