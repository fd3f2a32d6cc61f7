/*
 * Handles the reply to a request started by InstalmentCardListFragment. Both paths first dismiss
 * the owner's progressDialog, so that dialog must have been created before the request. On failure
 * the header's return message is shown through the owner's showResultDialog.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.instalment.InstalmentActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * On success, passes the response on as "resp" to BillStagingOrderFragment. The owner's context must
 * be an InstalmentActivity.
 */
class QueryCallback implements ResponseCallback {
	QueryCallback(InstalmentCardListFragment instalmentCardListFragment) {
		owner = instalmentCardListFragment;
	}

	InstalmentCardListFragment owner;

	@Override
	public void onSuccess(BaseResponse baseResponse) {
		owner.progressDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putSerializable("resp", baseResponse);
		// The new fragment receives the owner's context through its constructor before the
		// activity swaps it in.
		BillStagingOrderFragment fragment = new BillStagingOrderFragment(owner.context);
		fragment.setArguments(bundle);
		((InstalmentActivity) owner.context).switchFragment(fragment, 1, true);
	}

	@Override
	public void onFailure(BaseResponse baseResponse) {
		owner.progressDialog.dismiss();
		owner.showResultDialog("提示", baseResponse.getHead().getReturnMsg());
	}
}
