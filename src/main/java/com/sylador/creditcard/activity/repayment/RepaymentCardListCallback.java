/*
 * Carries the card chosen on the card-list screen across the card query: four strings are captured
 * when the callback is built, and a successful reply opens RepaymentCardNumActivity with them and
 * the response under resp.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentCardListCallback implements ResponseCallback {
    final RepaymentCardListActivity activity;
    private final String cardOrg;
    private final String acctNbr;
    private final String cardNbr;
    private final String cardOrg2;

    RepaymentCardListCallback(
            RepaymentCardListActivity activity,
            String cardOrg,
            String acctNbr,
            String cardNbr,
            String cardOrg2) {
        this.activity = activity;
        this.cardOrg = cardOrg;
        this.acctNbr = acctNbr;
        this.cardNbr = cardNbr;
        this.cardOrg2 = cardOrg2;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, RepaymentCardNumActivity.class);
        // Extra keys follow constructor position, not field names: the first string goes out as
        // cust_nbr and the last as card_org, so callers must pass them in that order.
        intent.putExtra("cust_nbr", cardOrg);
        intent.putExtra("acct_nbr", acctNbr);
        intent.putExtra("card_nbr", cardNbr);
        intent.putExtra("card_org", cardOrg2);
        intent.putExtra("resp", response);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        RepaymentCardListActivity.openResultDialog(activity, "提示",
                response.getHead().getReturnMsg());
    }
}
