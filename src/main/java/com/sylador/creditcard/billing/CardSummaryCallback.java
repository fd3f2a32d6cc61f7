/*
 * Handles the reply to a card summary query sent from CardSummaryFragment. On success it opens
 * AboutCardMsgActivity with the response and the request that produced it. On failure it passes
 * the return message from the head to the fragment's error dialog.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.financial.AboutCardMsgActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CardSummaryCallback implements ResponseCallback {

	final CardSummaryFragment fragment;

	CardSummaryCallback(CardSummaryFragment cardSummaryFragment) {
		fragment = cardSummaryFragment;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		fragment.loadingDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putSerializable("resp", resp);
		// Reads the fragment's request field, which queryCardDetail sets just before sending.
		bundle.putSerializable("reqCardInfo", fragment.request);
		AboutCardMsgActivity.start(fragment.context,bundle);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		fragment.loadingDialog.dismiss();
		fragment.showErrorDialog("提示", resp.getHead().getReturnMsg());
	}
}
