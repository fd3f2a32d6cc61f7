/*
 * Shows a masked card number and a picker of organisations taken from a CardCustDateResponse in
 * the "resp" argument, then queries unbilled details for the chosen organisation. onCreateView
 * binds the views before loadResponse fills them. submitQuery reads the customer and card numbers
 * from that response and "ORG_NO" from the selected row, shows a loading dialog and sends the
 * request asynchronously to queryCallback. showResultDialog dismisses loadingDialog first, so it
 * expects a query to have started.
 */
package com.sylador.creditcard.billing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.QueryUnbilledDtsRequest;
import com.sylador.creditcard.response.CardCustDateResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class AccountServiceFragment extends Fragment {
	private TextView summaryView;
	private Spinner orgSpinner;
	private Button queryButton;
	private SingleClickListener buttonClickListener = new ResetPasswordClickListener(
			this);
	Context context;

	private List<Map> orgList;
	private CardCustDateResponse cardDateResponse;

	/**
	 * Each map in list becomes one row labelled by its value under the key in from, shown in
	 * android.R.id.text1; one key pairs with one target id, and dropdown rows use
	 * R.layout.simpleitem.
	 */
	private SimpleAdapter buildOrgAdapter(List<Map> list, String[] from) {
		SimpleAdapter adapter = new SimpleAdapter(this.context, (List) list,
				android.R.layout.simple_spinner_item, from,
				new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(R.layout.simpleitem);
		return adapter;
	}

	public AccountServiceFragment(Context context) {
		this.context = context;
		this.dialogFactory = new DialogFactory(context);
	}

	/**
	 * Before attachment getActivity() returns null, so this path can leave context and
	 * dialogFactory null until onCreateView fills them.
	 */
	public AccountServiceFragment() {
		if (this.context == null) {
			this.context = getActivity();
		}
		this.dialogFactory = new DialogFactory(this.context);
	}

	private void bindViews(View view) {
		this.summaryView = ((TextView) view
				.findViewById(R.id.service_card_number));
		this.orgSpinner = ((Spinner) view.findViewById(R.id.service_org_list));
		this.queryButton = ((Button) view.findViewById(R.id.service_query_btn));

		this.queryButton.setOnClickListener(this.buttonClickListener);
	}

	/**
	 * Needs arguments holding a CardCustDateResponse under "resp" and needs bindViews to have run;
	 * rows display "ORG_CH", while submitQuery later reads "ORG_NO" from the same map.
	 */
	private void loadResponse() {
		this.cardDateResponse = ((CardCustDateResponse) getArguments().get(
				"resp"));
		this.summaryView.setText(AppUtils.maskCardNumber(this.cardDateResponse
				.getCardNbr()));

		this.orgList = this.cardDateResponse.getOrgOption();
		this.orgSpinner.setAdapter(buildOrgAdapter(this.orgList, new String[] {
				"ORG_CH" }));
	}
	
	

	/**
	 * 点击提示界面提交的操作
	 */
	
	private View.OnClickListener dialogClickListener = new BillDetailDismissListener(
			this);
	
	void showResultDialog(String title, String msg) {
		loadingDialog.dismiss();
		resultDialog = dialogFactory.createConfirmDialog(
				2, true, title, msg,
				dialogClickListener);
		resultDialog.show();
	}
	
	Dialog loadingDialog;
	Dialog resultDialog;
	private DialogFactory dialogFactory;

	private ResponseCallback queryCallback = new BillDetailCallback(this);

	/**
	 * The selected spinner item is one of the orgList maps the adapter was built from, which is
	 * why it can be cast to Map.
	 */
	final void submitQuery() {
		BaseActivity.lastError = AppUtils.emptyStringFor("QryUNBILLDTSbyBS.txt",
				this.context);

		showLoadingDialog();

		QueryUnbilledDtsRequest request = new QueryUnbilledDtsRequest(
				this.cardDateResponse.getCustNbr(),
				this.cardDateResponse.getCardNbr(),
				(String) ((Map) this.orgSpinner.getSelectedItem()).get("ORG_NO"));

		request.sendAsync(this.context, this.queryCallback);
	}

	/**
	 * A new dialog is made only when none exists or the last one is hidden, so repeated submits do
	 * not stack dialogs.
	 */
	private void showLoadingDialog() {
		if ((this.loadingDialog == null) || (!this.loadingDialog.isShowing())) {
			this.loadingDialog = this.dialogFactory.createSimpleDialog(
					4, true, null);
			this.loadingDialog.show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (this.context == null) {
			this.context = getActivity();
			this.dialogFactory = new DialogFactory(this.context);
		}
		View view = inflater.inflate(R.layout.activity_service_fragment, null);
		bindViews(view);
		loadResponse();
		return view;
	}

	/**
	 * The host must be a BaseActivity, or these casts throw.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity) this.context).showLeftIcon(12);
		((BaseActivity) this.context).showActionButton(21);
		((BaseActivity) this.context).showStatusMessage(31, "账户服务");
	}
}
