/*
 * Receives the login request result for LoginFragment. On success it restarts the message
 * connection with the customer number from the response, then lets the fragment route the result.
 * On failure it closes the loading dialog and shows the server's return message.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.mqtt.MqttConnectionHelper;
import com.sylador.creditcard.response.CustCardResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class LoginCallback implements ResponseCallback {
    final LoginFragment fragment;

    LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The response is cast to CustCardResponse, so the login request must produce that type.
        MqttConnectionHelper.restartConnection(this.fragment.getActivity().getApplicationContext(), ((CustCardResponse) response).getCustNbr());
        this.fragment.onLoginResult((CustCardResponse) response);
    }

    @Override
    public void onFailure(BaseResponse response) {
        this.fragment.loadingDialog.dismiss();
        this.fragment.showMessageDialog("提示", response.getHead().getReturnMsg());
    }
}
