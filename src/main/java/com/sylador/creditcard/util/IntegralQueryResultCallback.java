/*
 * Handles the response of a points query. Success starts IntegralQueryActivity with the response
 * as the "resp" extra; failure shows the response head's return message under a prompt title.
 * Either way the stored flag and dialog go to dismissAndFinish, with true after success and false
 * after failure.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.content.Intent;

import com.sylador.creditcard.activity.financial.IntegralQueryActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class IntegralQueryResultCallback implements ResponseCallback{
	private final boolean closeDialog;
	private final Dialog dialog;
	final MainClickDispatch dispatcher;
	IntegralQueryResultCallback(MainClickDispatch dispatcher, boolean closeDialog, Dialog dialog)
	{
		this.dispatcher = dispatcher;
		this.closeDialog=closeDialog;
		this.dialog=dialog;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
   		Intent intent=new Intent(dispatcher.context,IntegralQueryActivity.class);
   		intent.putExtra("resp", resp);
   		dispatcher.context.startActivity(intent);
   		dispatcher.dismissAndFinish(closeDialog, dialog, true);
	}

	@Override
	public void onFailure(BaseResponse resp) {
   	dispatcher.showMessageDialog("提示", resp.getHead().getReturnMsg());
   	dispatcher.dismissAndFinish(closeDialog, dialog,false);
	}
}
