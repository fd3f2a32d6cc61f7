/*
 * Handles the account info response in FinancilaServiceActivity. On success it sets financeType to
 * 1, highlights the right tab, closes the loading dialog and shows an AccountInfoFragment that
 * holds the response under "resp". On failure it closes the loading dialog and shows the return
 * message.
 */
package com.sylador.creditcard.activity.financial;

import android.os.Bundle;

import com.sylador.creditcard.R;
import com.sylador.creditcard.billing.AccountInfoFragment;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class FinancialServiceTabCallback implements ResponseCallback {

	final FinancilaServiceActivity activity;

	FinancialServiceTabCallback(FinancilaServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {

		// financeType is set before updateTabColors runs. The colors set right after that call
		// then mark the right tab as selected, with light blue text, and the left tab as
		// unselected, with white text.
		activity.financeType = 1;
		activity.updateTabColors();
		activity.tabRight.setTextColor(activity.getResources().getColor(
				R.color.cmyn_pay_light_blue));
		activity.tabLeft.setTextColor(activity.getResources().getColor(
				R.color.white));

		activity.loadingDialog.dismiss();
		Bundle data = new Bundle();
		data.putSerializable("resp", response);


		AccountInfoFragment fragment = new AccountInfoFragment(activity);
		fragment.setArguments(data);
		activity.showFragment(fragment);
		activity.tabLeft.setBackgroundResource(R.drawable.about_card_left);
		activity.tabRight.setBackgroundResource(R.drawable.about_card_right_white);
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());
	}

}
