/*
 * Receives the result of the credit card step's request. On success it closes the loading dialog
 * and opens DebitCardActivity, passing the whole response as the "resp" extra. On failure it shows
 * the server's return message in a dialog.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CreditCardQueryCallback implements ResponseCallback {
    final SuperRepaymentCardListActivity activity;

    CreditCardQueryCallback(SuperRepaymentCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, DebitCardActivity.class);
        intent.putExtra("resp", resp);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse resp) {
        activity.showMessageDialog("提示", resp.getHead().getReturnMsg());
    }
}
