/*
 * Handles the InstalmentQuery reply from CardBillInfoFragment.queryStatement. Success passes the
 * response as "resp" and the fragment's full card number as "cardNum" to StageQueryActivity, while
 * failure shows the server's return message. Either path dismisses the progress dialog first.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.stagequery.StageQueryActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CardBillInfoQueryCallback implements ResponseCallback {
    final CardBillInfoFragment fragment;

    CardBillInfoQueryCallback(CardBillInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("resp", resp);
        // cardNumber was set by fillBillInfo when the fragment's views were filled.
        bundle.putString("cardNum", this.fragment.cardNumber);
        
        StageQueryActivity.start(this.fragment.context, bundle);
    }

    @Override
    public void onFailure(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        this.fragment.showResultDialog("提示", resp.getHead().getReturnMsg());
    }
}
