/*
 * Handles the reply to the installment request sent from Transaction_card_billActivity. On success
 * it sends the server response to Transaction_cardInfoActivity, along with the bill screen's
 * chosen term, auth info, selected-item count and displayed totals. On failure it closes the
 * loading dialog and shows the server's return message.
 */
package com.sylador.creditcard.activity.transaction;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class BillResultCallback implements ResponseCallback {
    final Transaction_card_billActivity activity;

    BillResultCallback(Transaction_card_billActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Intent intent = new Intent(this.activity, Transaction_cardInfoActivity.class);
        intent.putExtra("resp", response);
        intent.putExtra("NUM", this.activity.term);
        intent.putExtra("AMT_INFO", this.activity.authInfo);
        // Passes the displayed text, so the value keeps the "元" suffix that the bill listeners
        // append.
        intent.putExtra("totalMoney", this.activity.subtitleView.getText().toString());
        // The count travels as a String, so 3 selected items become "3".
        intent.putExtra("count", new StringBuilder(String.valueOf(this.activity.selectedItems.size())).toString());
        intent.putExtra("poundage", this.activity.totalView.getText().toString());
        this.activity.startActivity(intent);
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(BaseResponse response) {
        this.activity.loadingDialog.dismiss();
        this.activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
