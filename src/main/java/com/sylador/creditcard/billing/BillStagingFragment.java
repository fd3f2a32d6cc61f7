/*
 * Displays a bill instalment offer from a CreditLimitDetailResponse in the "resp" argument and
 * submits it once the user ticks the agreement checkbox. bindViews wires the checkbox to
 * AgreementCheckListener, and both the submit button and the agreement link to one
 * InstalmentClickListener, then starts with submit disabled. loadResponse fills six text views.
 * submitRequest shows a loading dialog and sends a BillStagingSuccessRequest built from the
 * response's fields. InstalmentCallback routes the reply to handleResult, which swaps in
 * InstallmentResultFragment or ResultFragment through the hosting InstalmentActivity. The context
 * must therefore be an InstalmentActivity.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.instalment.InstalmentActivity;
import com.sylador.creditcard.request.BillStagingOrderRequest;
import com.sylador.creditcard.request.BillStagingSuccessRequest;
import com.sylador.creditcard.response.CreditLimitDetailResponse;
import com.sylador.creditcard.response.FlagMsgSerialResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class BillStagingFragment extends Fragment {
	/**
	 * loadResponse fills these in order with the masked second value, first value, pmtIntrFree,
	 * num, every and cost of the response.
	 */
	private TextView txtOne, txtTwo, txtThree, txtFour, txtFive, txtSix,
			agreementLink;
	private CheckBox agreeCheckBox;
	private Button submitButton;
	private CompoundButton.OnCheckedChangeListener checkListener = new AgreementCheckListener(
			this);
	private SingleClickListener buttonClickListener = new InstalmentClickListener(
			this);
	private CreditLimitDetailResponse response;
	private ResponseCallback requestCallback = new InstalmentCallback(this);
	Dialog loadingDialog;
	Dialog resultDialog;
	private DialogFactory dialogFactory;
	Context context;
	BillStagingOrderRequest orderRequest;
	/**
	 * Replaced by a new request on every submitRequest call.
	 */
	private BillStagingSuccessRequest request;

	/**
	 * getActivity() is null before attachment, so context and dialogFactory may stay null here
	 * until onAttach sets them.
	 */
	public BillStagingFragment() {
		if (this.context == null) {
			this.context = getActivity();
		}
		this.dialogFactory = new DialogFactory(this.context);
	}

	public BillStagingFragment(Context context) {
		this.context = context;
		this.dialogFactory = new DialogFactory(context);
	}

	/**
	 * The button and the link share one listener, which tells them apart by view id;
	 * setSubmitEnabled must come after submitButton is found, and it leaves submit disabled until
	 * the box is checked.
	 */
	private void bindViews(View convertView) {
		this.txtOne = ((TextView) convertView
				.findViewById(R.id.txt_bill_staging_one));
		this.txtTwo = ((TextView) convertView
				.findViewById(R.id.txt_bill_staging_two));
		this.txtThree = ((TextView) convertView
				.findViewById(R.id.txt_bill_staging_three));
		this.txtFour = ((TextView) convertView
				.findViewById(R.id.txt_bill_staging_four));
		this.txtFive = ((TextView) convertView
				.findViewById(R.id.txt_bill_staging_five));
		this.txtSix = ((TextView) convertView
				.findViewById(R.id.txt_bill_staging_six));

		this.agreementLink = ((TextView) convertView
				.findViewById(R.id.txt_bill_agreement));
		this.agreeCheckBox = ((CheckBox) convertView.findViewById(R.id.check));

		this.submitButton = ((Button) convertView
				.findViewById(R.id.btn_bill_submit));

		this.agreeCheckBox.setOnCheckedChangeListener(this.checkListener);
		this.submitButton.setOnClickListener(this.buttonClickListener);
		this.agreementLink.setOnClickListener(this.buttonClickListener);

		setSubmitEnabled(false);
	}

	/**
	 * Only the exact string "true" counts as success; any other flag, including null, goes to
	 * showFailure.
	 */
	void handleResult(String flag, BaseResponse response) {
		if ("true".equals(flag)) {
			showSuccess(response);
		} else {
			showFailure(response);
		}
	}

	/**
	 * Casts to FlagMsgSerialResponse, so the reply must be of that type; its message travels as
	 * "failureMsg" with event "InstalmentFailure".
	 */
	private void showFailure(BaseResponse response) {	
		FlagMsgSerialResponse response1 = (FlagMsgSerialResponse) response;
		Bundle bundle = new Bundle();
		bundle.putString("event", "InstalmentFailure");
		bundle.putString("failureMsg", response1.getMsg());
		ResultFragment fragment = new ResultFragment(context);
		fragment.setArguments(bundle);
		((InstalmentActivity) context).switchFragment(fragment, 3, true);
	}

	
	private View.OnClickListener dialogClickListener = new ResultDismissListener(
			this);

	void showResultDialog(String title, String msg) {
		this.loadingDialog.dismiss();
		this.resultDialog = this.dialogFactory.createConfirmDialog(
				2, true, title, msg,
				this.dialogClickListener);
		this.resultDialog.show();
	}

	/**
	 * The parameter holds the server reply, stored as "resp", while the offer shown on this screen
	 * goes as "respOrder".
	 */
	private void showSuccess(BaseResponse request) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("resp", request);
		bundle.putSerializable("respOrder", this.response);
		InstallmentResultFragment fragment = new InstallmentResultFragment(
				this.context);
		fragment.setArguments(bundle);
		 ((InstalmentActivity) this.context).switchFragment(fragment, 3, true);
	}

	/**
	 * The background drawable is swapped together with the enabled state: btn_bg when disabled,
	 * tran_but_bg when enabled. getResources() needs the fragment to be attached.
	 */
	void setSubmitEnabled(boolean enable) {
		if (!enable) {
			this.submitButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_bg));
			this.submitButton.setEnabled(false);
		} else {
			this.submitButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tran_but_bg));
			this.submitButton.setEnabled(true);
		}
	}

	/**
	 * Needs a CreditLimitDetailResponse under "resp"; a missing "reqOrder" just leaves
	 * orderRequest null.
	 */
	private void loadResponse() {
		Bundle bundle = getArguments();
		this.response = ((CreditLimitDetailResponse) bundle.get("resp"));
		this.orderRequest = ((BillStagingOrderRequest) bundle.get("reqOrder"));

		this.txtOne.setText(AppUtils.maskCardNumber(this.response
				.getSecondValue()));
		this.txtTwo.setText(this.response.getFirstValue());
		this.txtThree.setText(this.response.getPmtIntrFree());

		this.txtFour.setText(this.response.getNum());
		this.txtFive.setText(this.response.getEvery());
		this.txtSix.setText(this.response.getCost());
	}

	/**
	 * The eleven response values are passed by position, so their order must match the
	 * BillStagingSuccessRequest constructor.
	 */
	final void submitRequest() {
		BaseActivity.lastError = AppUtils.emptyStringFor("BillStagingSuccess.txt",
				this.context);
		showLoadingDialog();
		this.request = new BillStagingSuccessRequest(this.response
				.getCombOpenToBuy(), this.response.getSecondValue(),
				this.response.getOrg(), this.response.getFirstValue(),
				this.response.getStatementDate(), this.response.getThirdValue(),
				this.response.getAtmEnd(), this.response.getNum(),
				this.response.getPmtIntrFree(), this.response.getCreditLimit(),
				this.response.getCost());

		this.request.sendAsync(this.context, this.requestCallback);
	}

	/**
	 * A new dialog is made only when none exists or the last one is hidden, so a second submit
	 * does not stack dialogs.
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
		View view = inflater.inflate(R.layout.activity_bill_staging_list_item,
				null);
		bindViews(view);
		loadResponse();
		return view;
	}

	/**
	 * Keeps a context given to the other constructor and only fills in the activity when the
	 * no-argument path left it null.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (this.context == null) {
			this.context = activity;
			this.dialogFactory = new DialogFactory(activity);
		}
	}

	/**
	 * The host must be a BaseActivity, or these casts throw.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity) this.context).showLeftIcon(12);
		((BaseActivity) this.context).showStatusMessage(31, "账单分期");
	}
}
