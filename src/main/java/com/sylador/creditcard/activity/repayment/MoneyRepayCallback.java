/*
 * Handles the reply to the amount request sent by RepaymentMoney_Activity.requestRepay. On success
 * it opens RepaymentInfoActivity with the response and card data; on failure it shows the server's
 * return message in a dialog.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class MoneyRepayCallback implements ResponseCallback {

    final RepaymentMoney_Activity activity;

    MoneyRepayCallback(RepaymentMoney_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {

        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, RepaymentInfoActivity.class);
        // RepaymentInfoActivity casts this extra to KeyAmountResponse, so a success reply must be
        // of that type.
        intent.putExtra("resp", response);
        intent.putExtra("card_nbr", activity.cardNbr);
        intent.putExtra("acctNo", activity.custName);
        intent.putExtra("amt1", activity.totalAmount);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.loadingDialog.dismiss();
        activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }

}
