/*
 * Handles the response for a tab of AboutCardMsgActivity whose index is fixed when the callback is
 * built. On success it stores that index as currentTab, closes the loading dialog, passes the
 * response and card parameters to the fragment createFragment builds for the index, and restyles
 * the tab strip. On failure it closes the loading dialog and shows the server's return message.
 */
package com.sylador.creditcard.activity.financial;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class AboutCardTabCallback implements ResponseCallback {

	final AboutCardMsgActivity activity;
	/**
	 * The index of the tab this request was made for. onSuccess restyles tabs only for 1 and 2;
	 * any other value still shows a fragment but leaves the tab styling as it was.
	 */
	private final int tabIndex;

	AboutCardTabCallback(AboutCardMsgActivity activity, int tabIndex) {
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onSuccess(BaseResponse response) {

		// remember the selected tab
		activity.currentTab = tabIndex;

		activity.loadingDialog.dismiss();

		Bundle data = new Bundle();

		data.putSerializable("resp", response);
		data.putString("cardKind", activity.cardInfo.buildCommonParams());

		Fragment newFrag = activity.createFragment(tabIndex);
		newFrag.setArguments(data);
		activity.showFragment(newFrag);

		// The selected tab gets light blue text and its white background variant, and the other
		// two tabs get white text and plain backgrounds. Styling for index 0 is done in
		// AboutCardDefaultTabCallback.
		switch (tabIndex) {
		case 1:
			activity.tabFirst.setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabFirst.setBackgroundResource(R.drawable.about_card_left);
			activity.tabSecond.setTextColor(activity.getResources().getColor(
					R.color.cmyn_pay_light_blue));
			activity.tabSecond
					.setBackgroundResource(R.drawable.tab_middle_selected);
			activity.tabThird.setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabThird
					.setBackgroundResource(R.drawable.about_card_right);
			break;
		case 2:
			activity.tabFirst.setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabFirst.setBackgroundResource(R.drawable.about_card_left);
			activity.tabSecond.setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabSecond
					.setBackgroundResource(R.drawable.about_card_mid);
			activity.tabThird.setTextColor(activity.getResources().getColor(
					R.color.cmyn_pay_light_blue));
			activity.tabThird
					.setBackgroundResource(R.drawable.about_card_right_white);
			break;
		}

	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showMessageDialog("提示", response.getHead().getReturnMsg());

	}

}
