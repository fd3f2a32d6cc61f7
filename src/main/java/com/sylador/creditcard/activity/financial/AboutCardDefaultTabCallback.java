/*
 * Handles the response for the first tab of AboutCardMsgActivity. On success it records tab 0,
 * closes the loading dialog, hands the response and the card's common parameters to the fragment
 * that createFragment builds, and restyles the three tabs so the first looks selected. On failure
 * it closes the loading dialog and shows the server's return message.
 */
package com.sylador.creditcard.activity.financial;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class AboutCardDefaultTabCallback implements ResponseCallback {

	final AboutCardMsgActivity activity;

	AboutCardDefaultTabCallback(AboutCardMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		// remember the selected tab
		activity.currentTab = 0;

		activity.loadingDialog.dismiss();
		// This black text color does not last: the first tab's color is set again to light blue
		// after the fragment is shown, and that later value is what remains once onSuccess
		// returns.
		activity.tabFirst.setTextColor(activity.getResources().getColor(
				android.R.color.black));

		Bundle data = new Bundle();

		// The fragment reads the response under "resp" and the card parameters under "cardKind".
		// currentTab is set before createFragment runs, so the activity's state and the fragment
		// both use index 0.
		data.putSerializable("resp", response);
		data.putString("cardKind", activity.cardInfo.buildCommonParams());
		Fragment newFrag = activity.createFragment(activity.currentTab);
		newFrag.setArguments(data);
		activity.showFragment(newFrag);

		activity.tabFirst.setTextColor(activity.getResources().getColor(
				R.color.cmyn_pay_light_blue));
		activity.tabFirst.setBackgroundResource(R.drawable.about_card_left_white);
		activity.tabSecond.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.tabSecond.setBackgroundResource(R.drawable.about_card_mid);
		activity.tabThird.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.tabThird.setBackgroundResource(R.drawable.about_card_right);

	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());
	}

}
