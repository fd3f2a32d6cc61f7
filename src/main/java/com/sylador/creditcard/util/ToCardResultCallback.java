/*
 * Handles the card-activation lookup result without any dialog or finish flag. Success closes the
 * dispatcher's shared loadingDialog and opens ToCardActivity with the response as the "resp"
 * extra.
 */
package com.sylador.creditcard.util;

import android.content.Intent;

import com.sylador.creditcard.activity.cardactivation.ToCardActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ToCardResultCallback implements ResponseCallback{
	final MainClickDispatch dispatcher;
	ToCardResultCallback(MainClickDispatch dispatcher)
	{
		this.dispatcher = dispatcher;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
   	dispatcher.loadingDialog.dismiss();
   	Intent intent=new Intent(dispatcher.context,ToCardActivity.class);
   	intent.putExtra("resp", resp);
   	dispatcher.context.startActivity(intent);
	}

	@Override
	public void onFailure(BaseResponse resp) {
		// Failure only shows the server's return message, and no activity is started.
		dispatcher.showMessageDialog("提示", resp.getHead().getReturnMsg());
	}
}
