/*
 * Handles the reply to the card request started by Transaction_card_listActivity. Success closes
 * the loading dialog and opens Transaction_card_billActivity with the response under "resp".
 * Failure shows the server's return message.
 */
package com.sylador.creditcard.activity.transaction;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CardListResultCallback implements ResponseCallback {
    final Transaction_card_listActivity activity;

    CardListResultCallback(Transaction_card_listActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        this.activity.loadingDialog.dismiss();
        Intent intent = new Intent(this.activity, Transaction_card_billActivity.class);
        intent.putExtra("resp", response);
        this.activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        this.activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
