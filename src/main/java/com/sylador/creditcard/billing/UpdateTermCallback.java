/*
 * Handles the reply to an UpdateTermRequest sent from InstalmentQueryFragment, closing its loading
 * dialog first in both cases. On success, the host StageQueryActivity shows a ResultFragment with
 * event "updateTerm". On failure, the return message from the head goes to the fragment's error
 * dialog.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.stagequery.StageQueryActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class UpdateTermCallback implements ResponseCallback {

	final InstalmentQueryFragment fragment;

	UpdateTermCallback(InstalmentQueryFragment instalmentQueryFragment) {
		fragment = instalmentQueryFragment;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
		fragment.loadingDialog.dismiss();

		// The context passed here is replaced by the attached activity in ResultFragment.onAttach.
		ResultFragment fragment2 = new ResultFragment(fragment.context);
		Bundle bundle = new Bundle();
		bundle.putString("event", "updateTerm");
		fragment2.setArguments(bundle);
		((StageQueryActivity) fragment.context).switchFragment(fragment2, 1);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		fragment.loadingDialog.dismiss();
		fragment.showErrorDialog("提示", resp.getHead().getReturnMsg());
	}
}
