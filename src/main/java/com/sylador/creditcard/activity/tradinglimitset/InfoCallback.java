/*
 * Response handler for the request sent from PaymentLimitInfoActivity. On success it closes the
 * loading dialog and starts PaymentLimitInfoConfirmActivity with the response in the "resp" extra.
 * On failure it shows the response head's return message under the 提示 title.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class InfoCallback implements ResponseCallback {
    final PaymentLimitInfoActivity outerActivity;

    InfoCallback(PaymentLimitInfoActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        outerActivity.loadingDialog.dismiss();
        Intent intent = new Intent(outerActivity, PaymentLimitInfoConfirmActivity.class);
        intent.putExtra("resp", baseResponse);
        outerActivity.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
        outerActivity.showMessage("提示", baseResponse.getHead().getReturnMsg());
    }
}
