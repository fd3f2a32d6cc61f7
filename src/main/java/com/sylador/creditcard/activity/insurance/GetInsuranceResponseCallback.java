/*
 * Handles the reply to the insurance check request. On success it closes the loading dialog and
 * opens the check screen, passing the reply as "resp" along with the product id and agreement name
 * read from the activity. On failure it shows the reply's return message.
 */
package com.sylador.creditcard.activity.insurance;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class GetInsuranceResponseCallback implements ResponseCallback {
	private final GetInsuranceActivity activity;

	GetInsuranceResponseCallback(GetInsuranceActivity getInsuranceActivity) {
		this.activity = getInsuranceActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, InsuranceCheakActivity.class);
		intent.putExtra("resp", response);
		intent.putExtra("ins_id", activity.insuranceId);
		intent.putExtra("ins_agrement_name", activity.insuranceName);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());
	}
}
