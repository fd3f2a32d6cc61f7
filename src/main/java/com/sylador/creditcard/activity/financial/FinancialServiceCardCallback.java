/*
 * Handles the card summary response in FinancilaServiceActivity. On success it sets financeType to
 * 0, highlights the left tab, closes the loading dialog and shows a CardSummaryFragment that holds
 * the response under "resp". On failure it closes the loading dialog and shows the return message.
 */
package com.sylador.creditcard.activity.financial;

import android.os.Bundle;

import com.sylador.creditcard.R;
import com.sylador.creditcard.billing.CardSummaryFragment;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class FinancialServiceCardCallback implements ResponseCallback {

	final FinancilaServiceActivity activity;

	FinancialServiceCardCallback(FinancilaServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {

		// financeType is set before updateTabColors runs. The colors set right after that call
		// then mark the left tab as selected, with light blue text, and the right tab as
		// unselected, with white text.
		activity.financeType = 0;
		activity.updateTabColors();
		activity.tabLeft.setTextColor(activity.getResources().getColor(
				R.color.cmyn_pay_light_blue));
		activity.tabRight.setTextColor(activity.getResources().getColor(
				R.color.white));

		activity.loadingDialog.dismiss();

		Bundle data = new Bundle();

		data.putSerializable("resp", response);


		CardSummaryFragment fragment = new CardSummaryFragment(activity);
		fragment.setArguments(data);
		activity.showFragment(fragment);
		activity.tabLeft.setBackgroundResource(R.drawable.about_card_left_white);
		activity.tabRight.setBackgroundResource(R.drawable.about_card_right);

	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());
	}

}
