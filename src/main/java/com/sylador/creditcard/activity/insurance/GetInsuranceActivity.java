/*
 * Shows a list of insurance products passed in through the intent and, when one is tapped, sends a
 * check request for it while a loading dialog is up. The item click listener stores the chosen
 * product's name and id in this activity and calls requestInsurance. GetInsuranceResponseCallback
 * then either opens InsuranceCheakActivity with the reply or shows the server's message through
 * showMessageDialog.
 */
package com.sylador.creditcard.activity.insurance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.InsuranceAdapter;
import com.sylador.creditcard.request.InsuranceCheckRequest;
import com.sylador.creditcard.response.MapListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.List;
import java.util.Map;

public class GetInsuranceActivity extends BaseActivity {

	private ListView listView;
	/**
	 * Row maps taken from the "key" extra; they are filled in onCreate before initViews builds the
	 * adapter on them.
	 */
	List<Map> insuranceList;
	Dialog loadingDialog;
	private DialogFactory dialogFactory;
	Dialog messageDialog;
	/**
	 * Set by InsuranceItemClickListener just before requestInsurance and read by the response
	 * callback, so they describe the last tapped row.
	 */
	String insuranceName;
	String insuranceId;
	private SingleItemClickListener itemClickListener = new InsuranceItemClickListener(
			this);

	private View.OnClickListener dismissListener = new DismissInsuranceDialogListener(
			this);

	/**
	 * Called from the failure callback while the loading dialog from requestInsurance is still up,
	 * so that dialog is closed first.
	 */
	void showMessageDialog(String title, String message) {
		loadingDialog.dismiss();
		messageDialog = dialogFactory.createConfirmDialog(2, true, title,
				message, dismissListener);
		messageDialog.show();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.insuranceList);

		listView.setAdapter(new InsuranceAdapter(insuranceList, this));

		listView.setOnItemClickListener(itemClickListener);

	}

	final void requestInsurance() {
		showLoadingDialog();
		InsuranceCheckRequest request = new InsuranceCheckRequest(insuranceId);
		request.sendAsync(this, new GetInsuranceResponseCallback(this));
	}

	private void initDialogs() {
		dialogFactory = new DialogFactory(this);

		showLeftIcon(12);
		showStatusMessage(31, "示例保险");
		showActionButton(21);
	}

	@SuppressWarnings("unchecked")
	private void loadInsuranceList() {
		MapListResponse response = (MapListResponse) getIntent()
				.getSerializableExtra("key");
		insuranceList = response.getMapList();
	}

	private void showLoadingDialog() {
		// A new loading dialog is built only when none exists or the last one is closed, so a
		// second tap during a request does not stack a second dialog.
		if ((loadingDialog == null) || (!loadingDialog.isShowing())) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		finish();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		// With CLEAR_TOP, if the home screen is already in the task, the activities above it are
		// closed instead of a new copy being pushed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initDialogs must run first because later dialogs use the factory it creates.
		// loadInsuranceList must come before initViews, which hands insuranceList to the adapter.
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.id_get_insurance);
		initDialogs();
		loadInsuranceList();
		initViews();
	}

}
