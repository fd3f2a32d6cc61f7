/*
 * Handles the reply to the limit-confirmation submit. Success and failure both call
 * navigateToSuccess with the response, so one result path serves both outcomes. Only the success
 * path dismisses loadingDialog here.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class ConfirmCallback implements ResponseCallback {
    final PaymentLimitInfoConfirmActivity outerActivity;

    ConfirmCallback(PaymentLimitInfoConfirmActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        outerActivity.loadingDialog.dismiss();
        outerActivity.navigateToSuccess(baseResponse);
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
        outerActivity.navigateToSuccess(baseResponse);
    }
}
