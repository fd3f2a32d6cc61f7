/*
 * Receives the reply to the card registration request sent by
 * CardRegistrationFragment.submitRegister. It closes the fragment's progress dialog, then either
 * routes the reply by transaction code or shows the head's return message.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.response.ActionResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CardRegistrationCallback implements ResponseCallback {
	final CardRegistrationFragment owner;

	CardRegistrationCallback(CardRegistrationFragment owner) {
		this.owner = owner;
	}

	public void onSuccess(BaseResponse result) {
		this.owner.progressDialog.dismiss();
		// The cast assumes every success result is an ActionResponse.
		ActionResponse response = (ActionResponse) result;
		this.owner.handleEventResponse(response);
	}

	public void onFailure(BaseResponse result) {
		this.owner.progressDialog.dismiss();
		this.owner.showMessage("提示", result.getHead().getReturnMsg());
	}
}
