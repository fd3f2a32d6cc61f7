/*
 * Handles a response for MqttTestActivity. Success starts it with the response plus the card
 * number and statement date captured at construction, as the extras "resp", "card_nbr" and
 * "statementDate", and then calls dismissAndFinish with true. Failure shows the server's return
 * message.
 */
package com.sylador.creditcard.util;

import android.app.Dialog;
import android.content.Intent;

import com.sylador.creditcard.MqttTestActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class MqttTestResultCallback implements ResponseCallback{
	private final String cardNumber;
	private final String statementDate;
	private final boolean closeDialog;
	private final Dialog dialog;
	final MainClickDispatch dispatcher;
	MqttTestResultCallback(MainClickDispatch dispatcher, String cardNumber, String statementDate, boolean closeDialog, Dialog dialog)
	{
		this.dispatcher = dispatcher;
		this.cardNumber=cardNumber;
		this.statementDate=statementDate;
		this.closeDialog=closeDialog;
		this.dialog=dialog;
	}

	@Override
	public void onSuccess(BaseResponse resp) {
	    Intent intent=new Intent(dispatcher.context, MqttTestActivity.class);
    	intent.putExtra("resp", resp);
    	intent.putExtra("card_nbr", cardNumber);
    	intent.putExtra("statementDate", statementDate);
    	dispatcher.context.startActivity(intent);
    	dispatcher.dismissAndFinish(closeDialog, dialog, true);
	}

	@Override
	public void onFailure(BaseResponse resp) {
    	// Unlike the sibling callbacks, failure calls dismissAndFinish with false before showing
    	// the message dialog, so the dialog cleanup runs first.
    	dispatcher.dismissAndFinish(closeDialog, dialog,false);
    	dispatcher.showMessageDialog("提示", resp.getHead().getReturnMsg());
	}
}
