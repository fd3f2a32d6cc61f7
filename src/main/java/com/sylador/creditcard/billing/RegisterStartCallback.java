/*
 * Handles the account check started by LoginFragment.checkAccount; on success it opens the
 * register screen, carrying the event name and the whole response.
 */
package com.sylador.creditcard.billing;

import android.content.Intent;

import com.sylador.creditcard.activity.account.RegisterActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RegisterStartCallback implements ResponseCallback {
    final LoginFragment fragment;
    private final String event;

    RegisterStartCallback(LoginFragment fragment, String event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        this.fragment.loadingDialog.dismiss();
        Intent intent = new Intent(this.fragment.context, RegisterActivity.class);
        // The card number is added under the carNum key only when the trimmed field is non-empty,
        // and the untrimmed text is what gets sent.
        if (!"".equals(fragment.cardNumberInput.getText().toString().trim()))
        {
            intent.putExtra("carNum", fragment.cardNumberInput.getText().toString());
        }
        intent.putExtra("event", event);
        intent.putExtra("resp", response);
        fragment.context.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse response) {
        // showMessageDialog also closes the loading dialog before showing the server message.
        fragment.showMessageDialog("提示", response.getHead().getReturnMsg());
    }
}
