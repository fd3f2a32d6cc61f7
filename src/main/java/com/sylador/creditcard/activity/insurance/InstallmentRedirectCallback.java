/*
 * Handles the reply to the insurance info request sent by submitApplication. On success it closes
 * the loading dialog and opens SetInstallmentActivity, passing type 2 and the reply as "resp". On
 * failure it shows the reply's return message through the activity's message dialog, which also
 * closes the loading dialog.
 */
package com.sylador.creditcard.activity.insurance;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.activity.instalment.SetInstallmentActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class InstallmentRedirectCallback implements ResponseCallback {
	private final InsuranceCheakActivity activity;

	InstallmentRedirectCallback(InsuranceCheakActivity insuranceCheckActivity) {
		this.activity = insuranceCheckActivity;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		activity.loadingDialog.dismiss();
		Intent intent = new Intent(activity, SetInstallmentActivity.class);

		Bundle bundle = new Bundle();
		bundle.putInt(SetInstallmentActivity.typeExtraKey, 2);
		bundle.putSerializable("resp", resp);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		activity.showMessageDialog("提示", resp.getHead().getReturnMsg());
	}
}
