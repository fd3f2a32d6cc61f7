/*
 * Handles the pre-check reply for the old-customer form. On success it closes the loading dialog,
 * saves the occupation and annual-income texts under VocationRemark and wage in
 * OptionCodeTable.formData, and moves on to OldAffirmActivity. On failure it shows the server's
 * return message in the result dialog.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;

import com.sylador.creditcard.response.DiyApplyCheckResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class OldCustomerSubmitCallback implements ResponseCallback {

	final OldCustomerActivity activity;

	OldCustomerSubmitCallback(final OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		// The edit fields are read only here, after the server has accepted the form.
		OptionCodeTable.formData.put("VocationRemark", activity.occupationEdit.getText().toString());
		OptionCodeTable.formData.put("wage", activity.annualIncomeEdit.getText().toString());
		Intent intent = new Intent(activity, OldAffirmActivity.class);
		((DiyApplyCheckResponse) response).getBody();
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showResultDialog("提示", response.getHead().getReturnMsg());
	}
}
