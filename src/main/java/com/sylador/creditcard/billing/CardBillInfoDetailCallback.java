/*
 * Handles the reply to CardBillInfoFragment.queryDetail. On success the response goes under "resp"
 * to GoneBillSummaryActivity, started from the fragment's context. On failure the server's return
 * message appears in the fragment's result dialog. Both paths dismiss the progress dialog first.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;

import com.sylador.creditcard.activity.financial.GoneBillSummaryActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CardBillInfoDetailCallback implements ResponseCallback {
    final CardBillInfoFragment fragment;

    CardBillInfoDetailCallback(CardBillInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("resp", resp);
        GoneBillSummaryActivity.start(this.fragment.context, bundle);
    }

    @Override
    public void onFailure(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        this.fragment.showResultDialog("提示", resp.getHead().getReturnMsg());
    }
}
