/*
 * Completes a dynamic-password login from DynamicPasswordFragment. On success it restarts the MQTT
 * connection for the customer and stores the login state, user id and customer number. It also
 * stores the card value, but only when remember-me was on. It then either closes the LoginActivity
 * or hands it the progress dialog. Failure shows the server's return message.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.mqtt.MqttConnectionHelper;
import com.sylador.creditcard.response.CcuserCardResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;

class DynamicPasswordLoginCallback implements ResponseCallback {
    final DynamicPasswordFragment fragment;

    DynamicPasswordLoginCallback(DynamicPasswordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        // The success response must be a CcuserCardResponse, and the fragment must still be
        // attached for the getActivity call below.
        CcuserCardResponse lResp = (CcuserCardResponse)resp;
        MqttConnectionHelper.restartConnection(this.fragment.getActivity().getApplicationContext(), lResp.getCustNbr());
        AppUtils.setLoggedIn(this.fragment.context, true);
        AppUtils.setUserId(this.fragment.context, lResp.getCcuserId());
        AppUtils.setCustomerNbr(this.fragment.context, lResp.getCustNbr());
        if(this.fragment.rememberUser) {
            AppUtils.setCardNumber(this.fragment.context, lResp.getCard64());
        } else {
            // Overwrites any previously stored card, so an unchecked box forgets it.
            AppUtils.setCardNumber(this.fragment.context, "");
        }

        // The context must be a LoginActivity. A null or empty toType closes it; otherwise
        // handleCallback receives the still-open progress dialog.
        if(((LoginActivity)this.fragment.context).toType == null || "".equals(((LoginActivity)this.fragment.context).toType)) {
            this.fragment.progressDialog.dismiss();
            ((LoginActivity)this.fragment.context).finish();
        } else {
            ((LoginActivity)this.fragment.context).handleCallback(this.fragment.progressDialog);
        }

        // Shown after either branch.
        MessageUtil.showToast(this.fragment.context, "登录成功");
    }

    @Override
    public void onFailure(BaseResponse resp) {
        this.fragment.progressDialog.dismiss();
        this.fragment.showResultDialog("提示", resp.getHead().getReturnMsg());
    }
}
