/*
 * Handles the reply to the request sent from Transaction_cardInfoActivity. Success closes the
 * loading dialog and opens TransactionSuccessActivity with the response and the item count.
 * Failure shows the server's return message in the activity's result dialog.
 */
package com.sylador.creditcard.activity.transaction;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CardInfoResultCallback implements ResponseCallback {
    final Transaction_cardInfoActivity activity;

    CardInfoResultCallback(Transaction_cardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        this.activity.loadingDialog.dismiss();
        Intent intent = new Intent(this.activity, TransactionSuccessActivity.class);
        intent.putExtra("resp", resp);
        intent.putExtra("count", this.activity.count);
        this.activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse resp) {
        this.activity.showResultDialog("提示", resp.getHead().getReturnMsg());
    }
}
