/*
 * Lets the user pick an instalment term for a card and submit it. onCreateView binds the views,
 * then loadData fills them from a TermResponse under "resp" and a card number under "cardNum" in
 * the arguments, including a spinner of term rows. The button, through InstalmentButtonListener,
 * calls confirmInstalment, which shows a loading dialog and sends an UpdateTermRequest.
 * UpdateTermCallback then dismisses that dialog and either swaps in a ResultFragment or calls
 * showErrorDialog, using context and both dialog fields of this fragment.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.UpdateTermRequest;
import com.sylador.creditcard.response.TermResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstalmentQueryFragment extends Fragment {

	private Button confirmButton;
	private TextView cardNumberText;

	private TextView dateText;
	private TextView amountText;

	private Spinner termSpinner;
	private View rootView;

	private TermResponse response;
	private String cardNumber;

	Context context;
	private DialogFactory dialogHelper;
	Dialog loadingDialog;
	Dialog resultDialog;

	public InstalmentQueryFragment() {
		if (this.context == null) {
			this.context = getActivity();
		}
		this.dialogHelper = new DialogFactory(context);
	}

	public InstalmentQueryFragment(Context context) {
		this.context = context;
		this.dialogHelper = new DialogFactory(context);
	}

	/**
	 * Returns the index of the last item whose "TERM" equals desireTerm, or 0 when none match. For
	 * example, terms "3", "6", "12" give 1 for "6" and 0 for "24". desireTerm must be non-null,
	 * which loadData checks.
	 */
	private int indexOfTerm(List<Map> items, String desireTerm) {
		int term = 0;
		for (int i = 0; i < items.size(); i++) {
			if (desireTerm.equals((String) (items.get(i).get("TERM")))) {
				term = i;
			}
		}

		return term;
	}

	/**
	 * Builds one spinner row per response entry, holding a label and the raw term. For example,
	 * TERM "6" and RATE "0.75" give termStr "6期/0.75%". A missing field appears as "null" in the
	 * label because plain string concatenation is used.
	 */
	private List<Map> buildTermItems(List<Map> response) {

		List<Map> terms = new ArrayList<Map>();

		for (int i = 0; i < response.size(); i++) {
			Map result = response.get(i);
			Map term = new HashMap();
			String t = (String) result.get("TERM");
			String rate = (String) result.get("RATE");
			String content = t + "期/" + rate + "%";
			term.put("termStr", content.trim());
			term.put("TERM", t);
			terms.add(term);
		}
		return terms;
	}

	private void bindViews(View view) {
		this.cardNumberText = (TextView) view.findViewById(R.id.card_number);

		this.dateText = ((TextView) view.findViewById(R.id.transactionDate));
		this.amountText = ((TextView) view.findViewById(R.id.original_amount));
		this.termSpinner = ((Spinner) view.findViewById(R.id.term));
		this.confirmButton = (Button) view.findViewById(R.id.instalment_button);
		// buttonListener is a field initialiser, so it already exists when bindViews runs.
		this.confirmButton.setOnClickListener(buttonListener);

	}

	void showErrorDialog(String title, String message) {
		// loadingDialog must already have been created by showLoading; it is closed before the
		// confirm dialog is shown.
		loadingDialog.dismiss();
		this.resultDialog = dialogHelper.createConfirmDialog(
				2, true, title, message,
				dismissListener);
		this.resultDialog.show();
	}

	private void loadData() {
		Bundle bundle = getArguments();
		this.response = (TermResponse) bundle.get("resp");
		this.cardNumber = bundle.getString("cardNum");

		this.cardNumberText.setText(AppUtils.maskCardNumber(cardNumber));
		this.dateText.setText(response.getDateLastStmt());
		this.amountText.setText(response.getOrgCn());
		String chosenTerm = response.getTermNow();
		List<Map> items = response.getTermList();
		// The rows are new maps in the same order as items, so an index found in items is also the
		// spinner position.
		termSpinner.setAdapter(AppUtils.createSimpleAdapter(context,
				buildTermItems(items), new String[] { "termStr" }));
		// When no current term is given, the spinner keeps its default first row.
		if (chosenTerm != null && !"".equals(chosenTerm)) {
			termSpinner.setSelection(indexOfTerm(items, chosenTerm));
		}
	}

	final void confirmInstalment() {
		showLoading();
		// The selected item is a row map from buildTermItems; the raw "TERM" value is sent, not
		// the display label.
		Map selected = (Map) termSpinner.getSelectedItem();
		UpdateTermRequest request = new UpdateTermRequest(cardNumber,
				(String) selected.get("TERM"));
		request.sendAsync(context, callback);
	}

	private void showLoading() {
		// A new loading dialog is created only when none exists or the last one is not showing, so
		// repeated clicks do not stack dialogs.
		if (this.loadingDialog == null || !loadingDialog.isShowing()) {
			this.loadingDialog = this.dialogHelper.createSimpleDialog(
					4, true, null);
			this.loadingDialog.show();
		}
	}

	private SingleClickListener buttonListener = new InstalmentButtonListener(
			this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.instalment_query, null);
		bindViews(rootView);
		loadData();
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only fills in the context and DialogFactory when no constructor supplied a context.
		if (this.context == null) {
			this.context = activity;
			this.dialogHelper = new DialogFactory(activity);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity) this.context).showLeftIcon(12);
		((BaseActivity) this.context).showActionButton(21);
		((BaseActivity) this.context).showStatusMessage(
				31, "分期查询");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Shared by every confirmInstalment call; it reaches the dialogs and context through this
	 * fragment.
	 */
	ResponseCallback callback = new UpdateTermCallback(this);
	private OnClickListener dismissListener = new InstalmentQueryDismissListener(this);

}
